/*
 * Extends the timessquare CalendarPickerView so that scrolling to a date jumps straight to its
 * month. scrollToDate reads the superclass's private months list by reflection and matches each
 * entry's month and year through isSameMonth. If any reflective step throws, it falls back to the
 * library's own scrollToDate. The one-argument selectDate always selects with smooth scrolling.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtabex.core.utils.LogUtils2;
import com.squareup.timessquare.CalendarPickerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomCalendarView extends CalendarPickerView {
    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean selectDateReflective(Date date, boolean smoothScroll) {
        try {
            Method validateDate = CalendarPickerView.class.getDeclaredMethod("validateDate", Date.class);
            Method getMonthCellWithIndexByDate = CalendarPickerView.class.getDeclaredMethod("getMonthCellWithIndexByDate", Date.class);
            Method isDateSelectable = CalendarPickerView.class.getDeclaredMethod("isDateSelectable", Date.class);
            Method doSelectDate = null;
            for (Method method : CalendarPickerView.class.getDeclaredMethods()) {
                if ("doSelectDate".equals(method.getName())) {
                    doSelectDate = method;
                }
            }
            validateDate.setAccessible(true);
            getMonthCellWithIndexByDate.setAccessible(true);
            isDateSelectable.setAccessible(true);
            doSelectDate.setAccessible(true);

            validateDate.invoke(this, date);
            Object monthCell = getMonthCellWithIndexByDate.invoke(this, date);
            if (monthCell == null || !Boolean.TRUE.equals(isDateSelectable.invoke(this, date))) {
                return false;
            }

            Field cell = monthCell.getClass().getDeclaredField("cell");
            cell.setAccessible(true);

            return (Boolean) doSelectDate.invoke(this, date, cell.get(monthCell));
        } catch (Exception ex) {
            LogUtils2.logException(ex);
            return super.selectDate(date, smoothScroll);
        }
    }

    /**
     * Calls getMonth and getYear on the month object reflectively and compares them with
     * Calendar.MONTH, which is zero-based, and Calendar.YEAR. Both sides must use the same
     * numbering for a match.
     */
    private static boolean isSameMonth(Calendar cal, Object month) throws Exception {
        Method getMonth = month.getClass().getDeclaredMethod("getMonth");
        Method getYear = month.getClass().getDeclaredMethod("getYear");
        int monthNumber = (int) getMonth.invoke(month);
        int year = (int) getYear.invoke(month);
        return cal.get(Calendar.MONTH) == monthNumber
                && cal.get(Calendar.YEAR) == year;
    }

    @Override
    public boolean scrollToDate(Date date) {
        try {
            // Only the month and year fields of this calendar are compared below.
            Calendar selectedCal = Calendar.getInstance(Locale.ENGLISH);
            selectedCal.setTime(date);
            Field months = CalendarPickerView.class.getDeclaredField("months");
            months.setAccessible(true);
            List monthsList = (List) months.get(this);
            Integer target = null;
            for (int i = 0; i < monthsList.size(); i++) {
                if (isSameMonth(selectedCal, monthsList.get(i))) {
                    target = i;
                    break;
                }
            }
            // Jumps to the list position of the first matching month without animation. When no
            // month matches it returns false with no fallback; only an exception hands the date to
            // the library's scrollToDate.
            if (target != null) {
                setSelection(target);
                return true;
            }
        } catch (Exception ex) {
            return super.scrollToDate(date);
        }
        return false;
    }

    /**
     * Always asks the library to smooth scroll to the selected date.
     */
    @Override
    public boolean selectDate(Date date) {
        return super.selectDate(date, true);
    }

    @Override
    public boolean selectDate(Date date, boolean smoothScroll) {
        return super.selectDate(date, smoothScroll);
    }
}
