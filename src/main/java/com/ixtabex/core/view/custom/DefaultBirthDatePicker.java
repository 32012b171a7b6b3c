/*
 * Birth-date field whose dialog always starts from today's month and day in year 1990, whatever
 * text the field holds.
 */
package com.ixtabex.core.view.custom;

import java.util.Calendar;
import java.util.Date;

public class DefaultBirthDatePicker extends BirthDatePickerField {

    @Override
    protected Date parseDate(String value) {
        final Calendar refCalendar = Calendar.getInstance();

        refCalendar.set(Calendar.YEAR, 1990);

        return refCalendar.getTime();
    }
}
