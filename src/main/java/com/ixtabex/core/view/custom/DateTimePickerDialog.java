/*
 * Alert dialog holding a date picker and a 24-hour time picker, with a done button that passes the
 * chosen fields to an OnDateTimeSetListener. The date bounds are widened to whole days on the
 * DatePicker, while the bound hours and minutes are kept in fields. onTimeChanged enforces them,
 * snapping the time back when it passes a bound on a bound day. onDateChanged warns on reaching a
 * bound day and re-runs that time check. Warning snackbars show only for non-empty messages, and
 * date and time survive state save and restore.
 */
package com.ixtabex.core.view.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;

import java.util.Calendar;
import java.util.Date;

public class DateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener,
        TimePicker.OnTimeChangedListener {

    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_HOUR = "hour";
    private static final String KEY_MINUTE = "minute";
    private static final String KEY_IS24HOUR = "is24hour";
    private static final String KEY_DAY = "day";

    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final OnDateTimeSetListener dateSetListener;
    /**
     * Hour and minute limits that apply only on the max and min days; the constructor overwrites
     * them from the bound timestamps through setMaxDateTime and setMinDateTime.
     */
    private int maxHour = 23;
    private int maxMinute = 59;
    private int minHour = 0;
    private int minMinute = 0;
    /**
     * Snackbar texts for reaching a bound; a null or empty value suppresses that warning.
     */
    private String minDateMessage;
    private String maxDateMessage;
    private String minTimeMessage;
    private String maxTimeMessage;

    public DateTimePickerDialog(Context context,
                                OnDateTimeSetListener callBack, long minDateTime,
                                long currentTime, long maxDateTime, String minDateMessage, String maxDateMessage, String minTimeMessage, String maxTimeMessage) {
        // Date and time dialog with all four messages; both pickers stay visible and the day
        // column is kept.
        this(context, callBack, minDateTime, currentTime, maxDateTime, minDateMessage, maxDateMessage, minTimeMessage, maxTimeMessage, false, false);
    }

    public DateTimePickerDialog(Context context, OnDateTimeSetListener callBack,
                                long currentTime, long maxDate) {
        // Date-only dialog with the day column hidden; the current time doubles as the lower
        // bound, and all messages are empty, so no warning ever shows.
        this(context, callBack, currentTime, currentTime, maxDate, "", "", "", "", true, true);
    }

    public DateTimePickerDialog(Context context, OnDateTimeSetListener callBack,
                                long minDate, long currentTime, long maxDate, String minDateMessage, String maxDateMessage) {
        // Date-only dialog with the day column; the time messages are empty, so time clamping
        // never shows a snackbar.
        this(context, callBack, minDate, currentTime, maxDate, minDateMessage, maxDateMessage, "", "", true, false);
    }

    public DateTimePickerDialog(Context context, OnDateTimeSetListener callBack,
                                long minDate, long currentTime, long maxDate, String minDateMessage, String maxDateMessage, String minTimeMessage, String maxTimeMessage, boolean onlyDate, boolean withoutDay) {
        super(context);

        final Context dialogContext = getContext();
        setButton(DialogInterface.BUTTON_POSITIVE, dialogContext.getText(R.string.done), this);
        setIcon(0);

        final LayoutInflater inflater = (LayoutInflater) dialogContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.time_date_picker_dialog, null);

        setView(view);

        // A start earlier than the lower bound is moved up to it, so the pickers open inside the
        // range.
        if (currentTime < minDate) {
            currentTime = minDate;
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);

        datePicker = view.findViewById(R.id.datePicker);
        dateSetListener = callBack;


        // init registers this as the date change listener before the bounds are applied;
        // timePicker is still unassigned at this point.
        initDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setMaxDateTime(maxDate);
        setMinDateTime(minDate);

        timePicker = view.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(Boolean.TRUE);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setOnTimeChangedListener(this);

        String title = context.getString(R.string.time_date_picker_dialog_title);
        SpannableString titleSpanned = new SpannableString(title);
        titleSpanned.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpanned.length(), 0);
        setTitle(titleSpanned);

        // Date-only mode hides the time picker and swaps the title, but the time picker still
        // exists, so its hour and minute still reach the listener.
        if (onlyDate) {
            timePicker.setVisibility(View.GONE);

            title = context.getString(R.string.date_picker_dialog_title);
            titleSpanned = new SpannableString(title);
            titleSpanned.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpanned.length(), 0);
            setTitle(titleSpanned);
        }

        this.minDateMessage = minDateMessage;
        this.maxDateMessage = maxDateMessage;
        this.minTimeMessage = minTimeMessage;
        this.maxTimeMessage = maxTimeMessage;

        // Hides the day column by looking up the framework id named day; getIdentifier returns 0
        // when no such id exists, and if either lookup fails the day column simply stays visible.
        if (withoutDay) {
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");
            if (daySpinnerId != 0) {
                View daySpinner = datePicker.findViewById(daySpinnerId);
                if (daySpinner != null) {
                    daySpinner.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Keeps the bound's hour and minute for onTimeChanged and gives the DatePicker the same day at
     * 23:59:59, so the whole last day stays selectable. Example: a max at 14:30 sets maxHour 14
     * and maxMinute 30, and later times are rejected only once that day is picked.
     */
    private void setMaxDateTime(final long maxDateLong) {

        final Calendar maxDate = createCalendar(maxDateLong);

        maxHour = maxDate.get(Calendar.HOUR_OF_DAY);
        maxMinute = maxDate.get(Calendar.MINUTE);

        maxDate.set(Calendar.HOUR_OF_DAY, 23);
        maxDate.set(Calendar.MINUTE, 59);
        maxDate.set(Calendar.SECOND, 59);

        datePicker.setMaxDate(maxDate.getTimeInMillis());
    }

    /**
     * Mirror of setMaxDateTime: the picker gets the bound day at 00:00:00, while minHour and
     * minMinute hold the bound's time of day for onTimeChanged.
     */
    private void setMinDateTime(final long minDateLong) {

        final Calendar minDate = createCalendar(minDateLong);

        minHour = minDate.get(Calendar.HOUR_OF_DAY);
        minMinute = minDate.get(Calendar.MINUTE);

        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        minDate.set(Calendar.SECOND, 0);

        datePicker.setMinDate(minDate.getTimeInMillis());
    }

    private Calendar createCalendar(final long dateInMilliseconds) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dateInMilliseconds));

        return calendar;
    }

    /**
     * Each of the four show methods posts its message only when it is non-empty.
     */
    private void showMaxDateMessage() {

        if (!TextUtils.isEmpty(maxDateMessage)) {
            SnackbarHelper.showMessage(null, maxDateMessage);
        }
    }

    private void showMaxTimeMessage() {

        if (!TextUtils.isEmpty(maxTimeMessage)) {
            SnackbarHelper.showMessage(null, maxTimeMessage);
        }
    }

    private void showMinDateMessage() {

        if (!TextUtils.isEmpty(minDateMessage)) {
            SnackbarHelper.showMessage(null, minDateMessage);
        }
    }

    private void showMinTimeMessage() {

        if (!TextUtils.isEmpty(minTimeMessage)) {
            SnackbarHelper.showMessage(null, minTimeMessage);
        }
    }

    private void notifyDateTimeSet() {

        // Without a listener nothing is read or reported.
        if (dateSetListener == null) {
            return;
        }

        // Focus is cleared first so a value still being typed into a picker's text field is
        // committed before the fields are read.
        datePicker.clearFocus();
        timePicker.clearFocus();

        dateSetListener.onDateTimeSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
    }

    /**
     * The listener is detached while writing, so these setters do not re-enter onTimeChanged, and
     * is then reattached.
     */
    private void setTimeSilently(final int currentHour, final int minute) {

        timePicker.setOnTimeChangedListener(null);
        timePicker.setCurrentHour(currentHour);
        timePicker.setCurrentMinute(minute);
        timePicker.setOnTimeChangedListener(this);
    }

    public void initDate(final int year, final int monthOfYear, final int dayOfMonth) {

        datePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    /**
     * Reached from the positive button, the only button this dialog sets up.
     */
    public void onClick(final DialogInterface dialog, final int which) {

        notifyDateTimeSet();
    }

    /**
     * Shows a warning when the selected day equals a bound day, then clamps the time for the new
     * day; the picker itself stops selection beyond the bounds. The max check comes first, so when
     * min and max fall on the same day, only the max message shows.
     */
    public void onDateChanged(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

        final Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.setTimeInMillis(view.getMaxDate());

        final Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.setTimeInMillis(view.getMinDate());

        if (year == maxDateCalendar.get(Calendar.YEAR) && monthOfYear == maxDateCalendar.get(Calendar.MONTH)
                && dayOfMonth == maxDateCalendar.get(Calendar.DAY_OF_MONTH)) {

            showMaxDateMessage();
        } else if (year == minDateCalendar.get(Calendar.YEAR) && monthOfYear == minDateCalendar.get(Calendar.MONTH)
                && dayOfMonth == minDateCalendar.get(Calendar.DAY_OF_MONTH)) {
            showMinDateMessage();
        }
        // timePicker is final but assigned only after the date picker is initialised in the
        // constructor, so a date callback arriving before then finds it null.
        if (timePicker != null) {
            onTimeChanged(timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
    }

    /**
     * Re-inits the date with this as listener, then restores the 24-hour flag, hour and minute
     * under the keys written by onSaveInstanceState.
     */
    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final int year = savedInstanceState.getInt(KEY_YEAR);
        final int month = savedInstanceState.getInt(KEY_MONTH);
        final int day = savedInstanceState.getInt(KEY_DAY);
        datePicker.init(year, month, day, this);

        final int hour = savedInstanceState.getInt(KEY_HOUR);
        final int minute = savedInstanceState.getInt(KEY_MINUTE);

        timePicker.setIs24HourView(savedInstanceState.getBoolean(KEY_IS24HOUR));
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
    }

    @Override
    public Bundle onSaveInstanceState() {
        final Bundle state = super.onSaveInstanceState();
        state.putInt(KEY_YEAR, datePicker.getYear());
        state.putInt(KEY_MONTH, datePicker.getMonth());
        state.putInt(KEY_DAY, datePicker.getDayOfMonth());
        state.putInt(KEY_HOUR, timePicker.getCurrentHour());
        state.putInt(KEY_MINUTE, timePicker.getCurrentMinute());
        state.putBoolean(KEY_IS24HOUR, timePicker.is24HourView());
        return state;
    }

    /**
     * Runs for user time changes and, through onDateChanged, after each date change. On the max
     * day, a time past maxHour:maxMinute is reset to that limit with a warning and the method
     * returns; on the min day, a time before minHour:minMinute is reset likewise. Any other time
     * is written back with the listener detached.
     */
    public void onTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
        final Calendar maxDate = Calendar.getInstance();
        final Calendar minDate = Calendar.getInstance();

        maxDate.setTimeInMillis(datePicker.getMaxDate());
        minDate.setTimeInMillis(datePicker.getMinDate());

        if (datePicker.getYear() == maxDate.get(Calendar.YEAR) && datePicker.getDayOfMonth() == maxDate.get(Calendar.DAY_OF_MONTH)
                && datePicker.getMonth() == maxDate.get(Calendar.MONTH)) {

            // && binds tighter than ||, so this reads: hour past maxHour, or the same hour with a
            // later minute. With a max of 14:30, both 15:00 and 14:45 snap to 14:30, while 14:30
            // itself passes.
            if (hourOfDay > maxHour || minute > maxMinute && hourOfDay == maxHour) {

                setTimeSilently(maxHour, maxMinute);
                showMaxTimeMessage();

                return;
            }
        }
        if (datePicker.getYear() == minDate.get(Calendar.YEAR) && datePicker.getDayOfMonth() == minDate.get(Calendar.DAY_OF_MONTH)
                && datePicker.getMonth() == minDate.get(Calendar.MONTH)) {

            // Same test against the lower limit: with a min of 08:15, both 07:50 and 08:10 snap to
            // 08:15.
            if (hourOfDay < minHour || minute < minMinute && hourOfDay == minHour) {
                setTimeSilently(minHour, minMinute);
                showMinTimeMessage();

                return;
            }
        }
        setTimeSilently(hourOfDay, minute);
    }

    /**
     * Receives the picker and its year, zero-based month, day, hour and minute when done is
     * pressed.
     */
    public interface OnDateTimeSetListener {
        void onDateTimeSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth, final int hourOfDay, final int minute);
    }
}
