/*
 * Birth-date picker: it opens the date-only dialog, bounded below by DateUtils.getDefaultMinDate
 * and above by the current moment. On confirmation it writes the formatted date into the
 * FloatLabelView and, when the view's tag is a Passenger, stores the date on that passenger.
 * Subclasses change the bounds or the fallback date returned by getDefaultDate.
 */
package com.ixtabex.core.view.custom;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.search.model.details.Passenger;

import java.util.Calendar;
import java.util.Date;

public class BirthDatePickerField extends DatePickerField {
    protected static final int DEFAULT_YEAR = 1990;

    /**
     * Builds the date on a Calendar of the current moment, so the time of day is kept and only
     * year, month and day change; the hour and minute from the dialog are not used.
     */
    private static void updateBirthDate(View view, DatePicker datePicker, int year, int month, int day, int checkHour, int checkMinute) {
        final Calendar refCalendar = Calendar.getInstance();
        refCalendar.set(year, month, day);
        final Date selectedDate = refCalendar.getTime();

        final FloatLabelView viewDate = (FloatLabelView) view;
        viewDate.setText(DateUtils.getFormats().getDateFormat().format(selectedDate));

        final Object tag = view.getTag();

        if (tag instanceof Passenger) {
            final Passenger passenger = (Passenger) tag;
            passenger.setBirthDate(selectedDate);
        }
    }

    @Override
    protected Date parseDate(String value) {
        try {
            // When the text cannot be parsed, the exception is logged and getDefaultDate supplies
            // the date instead.
            return DateUtils.getFormats().getDateFormat().parse(value);
        } catch (Exception e) {
            LogUtils2.logException(e);
            return getDefaultDate();
        }
    }

    @Override
    protected DateTimePickerDialog.OnDateTimeSetListener createDateSetListener(final View view) {
        return (datePicker, year, month, day, checkHour, checkMinute) -> updateBirthDate(view, datePicker, year, month, day, checkHour, checkMinute);
    }

    @Override
    protected Date getMaxDate() {
        // The upper bound is the moment the dialog is built, so no future birth date can be
        // picked.
        return new Date();
    }

    @Override
    protected Date getMinDate() {
        return DateUtils.getDefaultMinDate();
    }

    @NonNull
    protected Date getDefaultDate() {
        return new Date();
    }
}
