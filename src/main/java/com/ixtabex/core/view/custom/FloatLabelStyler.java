/*
 * Birth-date picker field whose latest selectable date comes from DateUtils.maxBirthDate for the
 * current time and the TypePassenger.AERCLUB_ADULT type. Its default date is today's month and day
 * in 1990.
 */
package com.ixtabex.core.view.custom;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.network.model.TypePassenger;

import java.util.Calendar;
import java.util.Date;

public class FloatLabelStyler extends BirthDatePickerField {
    @Override
    protected Date getMaxDate() {
        return DateUtils.maxBirthDate(System.currentTimeMillis(), TypePassenger.AERCLUB_ADULT).getTime();
    }

    @NonNull
    @Override
    protected Date getDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1990);
        return calendar.getTime();
    }
}
