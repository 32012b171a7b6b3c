package com.ixtabex.core.view.custom;

import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.view.custom.view.FloatLabelView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class BoundedDatePicker extends DatePickerField {

    private Date minDate, maxDate;

    private DateFormat dateFormat;

    /**
     * The bounds are returned as given by getMinDate and getMaxDate; they are not checked against
     * each other.
     */
    public BoundedDatePicker(@NonNull Date minDate, @NonNull Date maxDate, @NonNull DateFormat dateFormat) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.dateFormat = dateFormat;
    }

    /**
     * Update date text view.
     *
     * @param view        current view
     * @param picker      date picker
     * @param year        year
     * @param monthOfYear month of year
     * @param dayOfMonth  day of month
     * @param hour        hour
     * @param minute      minute
     */
    private void updateDateText(
            View view,
            DatePicker picker,
            int year, int monthOfYear, int dayOfMonth,
            int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Only the date fields are set, so the time of day stays the current one and the picker's
        // hour and minute are ignored. monthOfYear is zero-based, as Calendar expects.
        c.set(year, monthOfYear, dayOfMonth);
        Date date = c.getTime();
        ((FloatLabelView) view).setText(dateFormat.format(date));
    }

    /**
     * Parse date and return {@code Date} object.
     *
     * @param currentDateString Date in String format
     * @return Date object
     */
    @SuppressWarnings("unused")
    @Override
    protected Date parseDate(String currentDateString) {
        if (!TextUtils.isEmpty(currentDateString)) {
            try {
                // The text must match the DateUtils date format.
                return DateUtils.getFormats().getDateFormat().parse(currentDateString);
            } catch (ParseException e) {
                LogUtils2.logException(e);
            }
        }

        // Empty text and unparseable text both fall back to the current date and time.
        return new Date();
    }

    @Override
    protected DateTimePickerDialog.OnDateTimeSetListener createDateSetListener(final View textView) {
        // The update goes to the field's own textView, which must be a FloatLabelView, not to the
        // picker view.
        return (view, year, monthOfYear, dayOfMonth, hour, minute) -> updateDateText(textView, view, year, monthOfYear, dayOfMonth, hour, minute);
    }

    @Override
    protected Date getMaxDate() {
        return maxDate;
    }

    @Override
    protected Date getMinDate() {
        return minDate;
    }
}
