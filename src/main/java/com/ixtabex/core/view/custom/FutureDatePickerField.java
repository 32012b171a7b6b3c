/*
 * Month-and-year picker for dates from a lower bound onward. Its dialog hides the day column and
 * runs from the bound to December ten years later. On confirmation it writes the month and year
 * into the FloatLabelView through FormatExtensions. The bound defaults to the current moment, and
 * the two optional messages become the dialog's bound warnings.
 */
package com.ixtabex.core.view.custom;

import android.view.View;
import android.widget.DatePicker;

import com.ixtabex.core.extension.FormatExtensions;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.custom.view.FloatLabelView;

import java.util.Calendar;
import java.util.Date;

public class FutureDatePickerField extends DatePickerField {
    private final static int YEARS_AHEAD = 10;

    private String minDateErrorMessage;
    private String maxDateErrorMessage;
    private Date minDate;

    public FutureDatePickerField() {
        this(null, null, null);
    }

    public FutureDatePickerField(Date minDate) {
        this(null, null, minDate);
    }

    public FutureDatePickerField(String minDateErrorMessage, String maxDateErrorMessage, Date minDate) {
        this.minDateErrorMessage = minDateErrorMessage;
        this.maxDateErrorMessage = maxDateErrorMessage;
        // A null bound falls back to the moment of construction, so getMaxDate always has a date
        // to start from.
        this.minDate = minDate == null ? new Date() : minDate;
    }

    private static void updateMonthYear(View view, DatePicker datePicker, int year, int month, int day, int checkHour, int checkMinute) {
        final FloatLabelView viewDate = (FloatLabelView) view;
        // The picker's month is zero-based and is passed on unchanged.
        viewDate.setText(FormatExtensions.formatMonthYear(month, year));
    }

    @Override
    protected Date parseDate(String value) {
        try {
            return DateUtils.getFormats().getMonthYearFormat().parse(value);
        } catch (Exception e) {
            return new Date();
        }
    }

    @Override
    protected DateTimePickerDialog.OnDateTimeSetListener createDateSetListener(final View view) {
        return (datePicker, year, month, day, checkHour, checkMinute) -> updateMonthYear(view, datePicker, year, month, day, checkHour, checkMinute);
    }

    @Override
    protected Date getMaxDate() {
        // Keeps the bound's day of month and time, moving only month and year. Example: a bound in
        // March of year Y gives the same day in December of year Y + 10.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(minDate);
        final int maxYear = calendar.get(Calendar.YEAR) + YEARS_AHEAD;
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.YEAR, maxYear);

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

    @Override
    protected boolean isWithoutDay() {
        return true;
    }
}
