/*
 * Rounds a time up to the next quarter hour and drops seconds and milliseconds, using a Calendar
 * in the device's default time zone.
 */
package com.ixtabex.search.view.extras.carhire;

import java.util.Calendar;
import java.util.Date;

import androidx.annotation.Nullable;

final class QuarterHourRounder implements androidx.arch.core.util.Function<Date, Date> {

    @Nullable
    @Override
    public Date apply(@Nullable Date input) {
        if (input == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(input);
        int minutes = calendar.get(Calendar.MINUTE);
        // For example, 10:07 has remainder 7, so 8 minutes are added to give 10:15. 10:53 gets 7
        // added and rolls over to 11:00. 10:00:45 has remainder 0 and becomes 10:00:00.
        int remainder = minutes % 15;
        if (remainder != 0) {
            calendar.add(Calendar.MINUTE, 15 - remainder);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
