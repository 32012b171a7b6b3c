/*
 * Birth-date field whose bounds and opening date depend on the passenger type and departure time.
 * Both must be set through the setters before the dialog opens, and the bounds come from
 * DateUtils.minBirthDate and maxBirthDate.
 */
package com.ixtabex.core.view.custom;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.network.model.TypePassenger;

import java.util.Calendar;
import java.util.Date;

public class PassengerBirthDatePicker extends BirthDatePickerField {
    /**
     * Read each time the dialog is built, so the setters must run before the first tap.
     */
    protected long departureTime;
    protected TypePassenger passengerType;

    @Override
    protected Date getMaxDate() {
        return DateUtils.maxBirthDate(departureTime, passengerType).getTime();
    }

    @Override
    protected Date getMinDate() {
        return DateUtils.minBirthDate(departureTime, passengerType).getTime();
    }

    @NonNull
    @Override
    protected Date getDefaultDate() {
        final Calendar calendar = Calendar.getInstance();

        // Adults open in DEFAULT_YEAR on today's month and day, young adults 12 years back and
        // children 2 years back; any other type keeps the current date.
        switch (passengerType) {
            case ADULT:
                calendar.set(Calendar.YEAR, DEFAULT_YEAR);
                break;
            case YOUNG_ADULT:
                calendar.roll(Calendar.YEAR, -12);
                break;
            case CHILD:
                calendar.roll(Calendar.YEAR, -2);
                break;
        }

        return calendar.getTime();
    }

    public void setDepartureTime(long departureTime) {
        this.departureTime = departureTime;
    }

    public void setPassengerType(TypePassenger passengerType) {
        this.passengerType = passengerType;
    }
}
