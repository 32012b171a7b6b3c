/*
 * Produces the seven abbreviated weekday names for the default locale and time zone, ordered from
 * the locale's first day of the week. getWeekdayLabels moves a single Calendar through the days,
 * using the index from adjustWeekdayIndex, which reverses the order for right-to-left layouts, and
 * formats each day with the "EEE" pattern.
 */
package com.ixtabex.core.utils;

import android.text.TextUtils;
import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class DateHelper {
    @NotNull
    public static final DateHelper INSTANCE = new DateHelper();

    private DateHelper() {
    }

    /**
     * With Calendar days numbered 1-7 from Sunday, Sunday start and offset 2 give 3, or 1+6-2=5 when
     * right-to-left.
     */
    private final int adjustWeekdayIndex(int day, int offset, boolean isRtl) {
        int originDay = day + offset;
        // right-to-left locales list the weekdays in reverse order
        return (isRtl) ? (day + 6 - offset) : originDay;
    }

    @NotNull
    public final List<String> getWeekdayLabels() {
        final List<String> weekdays = new ArrayList<>();
        final TimeZone timeZone = TimeZone.getDefault();
        final Locale locale = Locale.getDefault();
        final Calendar cal = Calendar.getInstance(timeZone, locale);
        final DateFormat dateFormat = new SimpleDateFormat("EEE", locale);
        dateFormat.setTimeZone(timeZone);
        final int firstDay = cal.getFirstDayOfWeek();

        for (int dayId = 0; dayId < 7; dayId++) {
            int layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale);
            boolean isRtl = (layoutDirection == View.LAYOUT_DIRECTION_RTL);
            int localDayId = adjustWeekdayIndex(firstDay, dayId, isRtl);
            // Setting DAY_OF_WEEK moves the calendar within its current week, so getTime yields a
            // date on that weekday for formatting. With a Sunday start in right-to-left mode, day
            // + 6 - offset gives 7, 6 … 1, so the list runs from Saturday back to Sunday.
            cal.set(Calendar.DAY_OF_WEEK, localDayId);

            final String dayName = dateFormat.format(cal.getTime());
            weekdays.add(dayId, dayName);
        }
        return weekdays;
    }


}
