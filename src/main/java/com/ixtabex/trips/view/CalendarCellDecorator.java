/*
 * Chooses the background drawable and day-text colour for each calendar cell by comparing the
 * cell's date with an initial range given at construction and a selection pushed in through
 * updateSelection. The calendar calls decorate once per cell, and the style depends on the mode,
 * on whether the selection starts before today, and on where the date sits relative to the
 * selection ends and the initial ends. Dates in noServiceDates are made unselectable and disabled.
 * Cells outside the current month are hidden and left unstyled. selectedFrom and selectedTo stay
 * null until updateSelection is first called.
 */
package com.ixtabex.trips.view;

import android.content.res.Resources;
import android.view.View;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.base.BaseDateFragment;
import com.ixtabex.mobile.R;
import com.squareup.timessquare.CalendarCellView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Handles {@link CalendarCellView}s state and style.
 */
public class CalendarCellDecorator implements BaseDateFragment.DateRangeDecorator {
    /**
     * Initial range fixed at construction; cells inside it are styled even when they fall outside
     * the selection, and the mode 3 and 4 branches compare selection ends against these ends.
     */
    final private Date initialStartDate;
    final private Date initialEndDate;
    /**
     * Current selection, replaced on every updateSelection call and null before the first one.
     */
    private Date selectedFrom;
    private Date selectedTo;

    final private Resources resources;
    /**
     * True when the initial start and end fall on the same calendar day; it is computed once, so
     * it never follows later selections.
     */
    final private boolean sameDay;
    /**
     * Midnight of the construction day, via clearTime; it stays fixed for the decorator's life and
     * only splits mode 4 into a past-start branch and a today-or-future branch.
     */
    private final Date today;

    /**
     * Selects the styling branch in decorate: 4 and 3 have their own rules, and any other value
     * gets the plain selection style.
     */
    final private int mode;

    /**
     * Leaves noServiceDates as the empty list from its field initializer.
     */
    public CalendarCellDecorator( int mode, Resources resources, Date initialStartDate, Date initialEndDate ) {
        this.mode = mode;
        this.resources = resources;
        this.initialStartDate = initialStartDate;
        this.initialEndDate = initialEndDate;
        sameDay = DateUtils.isSameDay( initialStartDate, initialEndDate );
        Calendar cal = Calendar.getInstance();
        DateUtils.clearTime( cal );
        today = cal.getTime();
    }

    public CalendarCellDecorator( int mode, Resources resources, Date initialStartDate, Date initialEndDate,
                                  List<Date> noServiceDates ) {
        this.mode = mode;
        this.resources = resources;
        this.initialStartDate = initialStartDate;
        this.initialEndDate = initialEndDate;
        sameDay = DateUtils.isSameDay( initialStartDate, initialEndDate );
        Calendar cal = Calendar.getInstance();
        DateUtils.clearTime( cal );
        today = cal.getTime();
        // Field initializers run before this body, so this assignment replaces the default empty
        // list; the caller's list itself is held, not a copy.
        this.noServiceDates = noServiceDates;
    }

    private void disableCell( CalendarCellView cell ) {
        cell.setSelectable( false );
        cell.setEnabled( false );
    }

    /**
     * Only stores the new ends and ignores clickCount; cells show the new selection only when
     * decorate runs for them again.
     */
    @Override
    public void updateSelection( Date from, Date to, int clickCount ) {
        this.selectedFrom = from;
        this.selectedTo = to;
    }

    public void setNoServiceDates( List<Date> noServiceDates ) {
        this.noServiceDates = noServiceDates;
    }

    /**
     * Matched with List.contains, that is Date.equals, which compares exact milliseconds, so a
     * listed date carrying a time of day does not match a midnight cell date.
     */
    private List<Date> noServiceDates = new ArrayList<>();

    @Override
    public void decorate( CalendarCellView cell, Date date ) {
        // Cells of neighbouring months keep their place in the layout but are invisible, and the
        // styling below skips them.
        cell.setVisibility( cell.isCurrentMonth() ? View.VISIBLE : View.INVISIBLE );
        if( noServiceDates.contains( date ) ) { disableCell( cell ); }

        if( cell.isCurrentMonth() ) {
            // Defaults used when no branch below overrides them, for example the initial end day
            // when it lies outside the selection.
            int bgResource = R.drawable.calendar_cell_circle_secondary_background_secondary_transparent;
            int textColor = R.color.calendar_day_text_color;

            // Inside the selection the mode decides the style; outside it the initial range does.
            if( DateUtils.isBetween( selectedFrom, selectedTo, date ) ) {
                switch( mode ) {
                    case 4: {
                        // Mode 4 with a selection starting before today: the selected start, the
                        // selected end, the initial end and the days between each get their own
                        // shape.
                        if( selectedFrom.before( today ) ) {
                            if( DateUtils.isSameDay( selectedFrom, date ) ) { // Same day
                                bgResource = R.drawable.calendar_cell_circle_secondary_background_transparent_primary;
                                textColor = R.color.calendar_day_text_color_change_one_leg_to;
                            } else if( DateUtils.isSameDay( selectedTo, date ) ) {
                                // A selected end earlier than the initial end gets the
                                // primary_secondary circle; an end on or after it gets the
                                // primary_transparent one.
                                if( date.before( initialEndDate ) ) { // Another day inside initial range
                                    bgResource = R.drawable.calendar_cell_circle_primary_background_primary_secondary;
                                } else {
                                    bgResource = R.drawable.calendar_cell_circle_primary_background_primary_transparent;
                                }
                                textColor = R.color.calendar_day_text_color_change_one_leg_to;
                            } else if( DateUtils.isSameDay( initialEndDate, date ) ) {
                                if( selectedTo.before( date ) ) {
                                    textColor = R.color.calendar_day_text_color_change_one_leg_to;
                                } else {
                                    bgResource = R.drawable.calendar_cell_circle_secondary_background_primary_primary;
                                    textColor = R.color.calendar_day_text_color_change_one_leg_to;
                                }
                            } else { // another fill
                                bgResource = R.drawable.calendar_cell_middle_primary_background;
                                textColor = R.color.calendar_day_text_color_change_one_leg_to;
                            }
                        } else { // Today or Future
                            // Worked case, initial 10 to 15 and selection 12 to 18: day 15 is
                            // inside the selection, is not its end, and is the end of a multi-day
                            // initial range, so it gets
                            // circle_secondary_background_primary_primary.
                            if( !( DateUtils.isSameDay( selectedTo, date ) ) && DateUtils.isSameDay( initialEndDate, date ) && !sameDay ) {
                                // We are not in the middle, but it is initial period end
                                bgResource = R.drawable.calendar_cell_circle_secondary_background_primary_primary;
                                textColor = R.color.calendar_day_text_color_change_one_leg_to;
                            } else {
                                // Example, initial 10 to 15 and selection 12 to 13: day 13 is the
                                // selected end, comes before the initial end and is not the
                                // initial start, so it takes the primary_secondary circle.
                                if( DateUtils.isSameDay( selectedTo, date ) && initialEndDate.after( selectedTo ) && !DateUtils.isSameDay( selectedTo, initialStartDate ) ) {
                                    bgResource = R.drawable.calendar_cell_circle_primary_background_primary_secondary;
                                    textColor = R.color.calendar_day_text_color_change_one_leg_to;
                                } else {
                                    // A one-day initial range whose day is also the selected end
                                    // gets the same-day return icon.
                                    if( sameDay && DateUtils.isSameDay( initialStartDate, selectedTo ) ) {
                                        bgResource = R.drawable.ic_rebranding_calendar_selection_day_return;
                                        textColor = R.color.calendar_day_text_color_change_one_leg_to;
                                    } else {
                                        // Otherwise a selected end on the initial start day of a
                                        // longer range uses the same-day-return shape, and every
                                        // other selected day uses the to-leg selector.
                                        if( DateUtils.isSameDay( initialStartDate, selectedTo ) ) {
                                            bgResource = R.drawable.calendar_cell_same_day_return_primary_background_transparent_secondary;
                                            textColor = R.color.calendar_day_text_color_change_one_leg_to;
                                        } else {
                                            bgResource = R.drawable.calendar_cell_selector_change_to_leg;
                                            textColor = R.color.calendar_day_text_color_change_one_leg_to;
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Mirror of the mode 4 today-or-future rules, using the selected start and the
                    // initial start instead of the ends; this mode has no split on today.
                    case 3: {
                        // FROM
                        textColor = R.color.calendar_day_text_color_change_one_leg_from;
                        // Example, initial 10 to 15 and selection 8 to 12: day 10 is inside the
                        // selection, is not its start, and is the initial start, so it gets
                        // circle_secondary_background_primary_primary.
                        if( !( DateUtils.isSameDay( selectedFrom, date ) ) && DateUtils.isSameDay( initialStartDate, date ) && !sameDay ) {
                            // We are not in the middle, but it is initial period start
                            bgResource = R.drawable.calendar_cell_circle_secondary_background_primary_primary;
                        } else {
                            // A selected start after the initial start gets the secondary_primary
                            // circle, unless that start falls on the initial end day.
                            if( DateUtils.isSameDay( selectedFrom, date ) && initialStartDate.before( selectedFrom ) && !DateUtils.isSameDay( selectedFrom, initialEndDate ) ) {
                                bgResource = R.drawable.calendar_cell_circle_primary_background_secondary_primary;
                            } else {
                                if( sameDay && DateUtils.isSameDay( initialStartDate, selectedFrom ) ) {
                                    bgResource = R.drawable.ic_rebranding_calendar_selection_day_return;
                                } else {
                                    if( DateUtils.isSameDay( initialEndDate, selectedFrom ) ) {
                                        bgResource = R.drawable.calendar_cell_same_day_return_primary_background_secondary_transparent;
                                    } else {
                                        bgResource = R.drawable.calendar_cell_selector_change_from_leg;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // Any other mode styles every selected day the same way.
                    default: {
                        bgResource = R.drawable.calendar_cell_selector_manage;
                        textColor = R.color.change_calendar_day_text_color;
                        break;
                    }
                }
            } else {
                // Outside the selection, the initial start gets a circle and the middle days get a
                // band, while the initial end keeps the default drawable and colour; dates outside
                // both ranges use the plain selector.
                if( DateUtils.isBetween( initialStartDate, initialEndDate, date ) ) {
                    if( DateUtils.isSameDay( initialStartDate, date ) ) {
                        bgResource = R.drawable.calendar_cell_circle_secondary_background_transparent_secondary;
                    } else if( !DateUtils.isSameDay( initialEndDate, date ) ) {
                        bgResource = R.drawable.calendar_cell_middle_secondary_background;
                    }
                } else {
                    bgResource = R.drawable.calendar_cell_selector_manage;
                    textColor = R.color.change_calendar_day_text_color;
                }
            }

            setColorsForState( cell, textColor, bgResource );
        }
    }

    /**
     * Applies the drawable and resolves the colour resource as a ColorStateList, so the text
     * colour can vary with the cell's state.
     */
    private void setColorsForState( CalendarCellView cell, int textColorResource, int bgResource ) {
        cell.setBackgroundResource( bgResource );
        cell.getDayOfMonthTextView().setTextColor( resources.getColorStateList( textColorResource ) );
    }
}
