/*
 * Full-date picker with a caller-given lower bound and an upper bound 200 years later. Confirming
 * writes day, month and year into the FloatLabelView as zero-padded text, and the two error
 * messages become the dialog's bound warnings.
 */
package com.ixtabex.core.view.custom;

import android.view.View;
import android.widget.DatePicker;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.custom.view.FloatLabelView;

import java.util.Calendar;
import java.util.Date;

public class MinDatePickerField extends DatePickerField {
    private final static int YEARS_AHEAD = 200;

    private final Date minDate;
    private final String minDateErrorMessage;
    private final String maxDateErrorMessage;

    public MinDatePickerField(Date minDate, String minDateErrorMessage, String maxDateErrorMessage) {
        this.minDate = minDate;
        this.minDateErrorMessage = minDateErrorMessage;
        this.maxDateErrorMessage = maxDateErrorMessage;
    }

    private static void updateDateText(View view, DatePicker datePicker, int year, int month, int day, int checkHour, int checkMinute) {
        final FloatLabelView viewDate = (FloatLabelView) view;
        // The picker's month is zero-based, hence the + 1. Example: day 5, month 0 and year 987
        // give 05-01-0987.
        viewDate.setText(String.format("%02d-%02d-%04d", day, month + 1, year));
    }

    @Override
    protected Date parseDate(String value) {
        try {
            return DateUtils.getFormats().getDateFormat().parse(value);
        } catch (Exception e) {
            // Text that cannot be parsed is logged and replaced by the current moment; the dialog
            // then raises it to the lower bound if it falls earlier.
            LogUtils2.logException(e);
            return new Date();
        }
    }

    @Override
    protected DateTimePickerDialog.OnDateTimeSetListener createDateSetListener(final View view) {
        return (datePicker, year, month, day, checkHour, checkMinute) -> updateDateText(view, datePicker, year, month, day, checkHour, checkMinute);
    }

    @Override
    protected Date getMaxDate() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(getMinDate());
        // roll changes only the year field, so month, day and time stay as in the bound.
        calendar.roll(Calendar.YEAR, YEARS_AHEAD);

        return calendar.getTime();
    }

    @Override
    protected Date getMinDate() {
        return minDate;
    }

    @Override
    protected String getMinDateMessage() {
        return minDateErrorMessage;
    }

    @Override
    protected String getMaxDateMessage() {
        return maxDateErrorMessage;
    }
}
