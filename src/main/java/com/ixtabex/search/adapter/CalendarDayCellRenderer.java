package com.ixtabex.search.adapter;

import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixtabex.mobile.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

/**
 * Builds the day cells of the calendars: the app's cell background selector and a centred day
 * number whose colour follows the cell state (selectable, selected, in range, today). Subclasses
 * override createDayView to change the look, calling super first.
 */
public class CalendarDayCellRenderer implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        createDayView(parent);
    }

    public void createDayView(CalendarCellView parent) {
        TextView dayOfMonth = new TextView(
                new ContextThemeWrapper(parent.getContext(), R.style.CalendarCell_CalendarDate));
        dayOfMonth.setGravity(Gravity.CENTER);
        // The text colour selector reads the cell's state, so the text view takes its parent's.
        dayOfMonth.setDuplicateParentStateEnabled(true);
        dayOfMonth.setTextColor(ContextCompat.getColorStateList(parent.getContext(),
                R.color.calendar_day_text_color));
        parent.setBackgroundResource(R.drawable.calendar_cell_selector);
        parent.addView(dayOfMonth, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.setDayOfMonthTextView(dayOfMonth);
    }
}
