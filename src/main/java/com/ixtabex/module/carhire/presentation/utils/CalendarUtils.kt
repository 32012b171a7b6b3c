/*
 * Derives date limits for car-hire pickers from the device clock: birthday bounds from the age
 * constants, a default picker date, an earliest pick-up time and day offsets. Each getter builds a
 * new Calendar on every read, so values follow the clock.
 */
package com.ixtabex.module.carhire.presentation.utils

import com.ixtabex.core.utils.clearTime

import java.util.Calendar
import java.util.Date

object CalendarUtils {
    val maxBirthdayDate: Date
        get() = Calendar.getInstance().apply {
            time = Date()
            clearTime()
            add(Calendar.YEAR, -Constants.MIN_AGE)
        }.time
    val minBirthdayDate: Date
        get() = Calendar.getInstance().apply {
            time = Date()
            clearTime()
            add(Calendar.YEAR, -Constants.MAX_AGE)
        }.time

    val currentDate: Date
        get() = Calendar.getInstance().apply {
            // Keeps today's month and day but forces the year to INITIAL_YEAR; on 29 February the
            // lenient Calendar rolls to 1 March, since 1990 is not a leap year.
            clearTime()
            set(Calendar.YEAR, Constants.INITIAL_YEAR)
        }.timeInMillis.let { date -> Date(date) }

    /**
     * Now plus MINUTES_STEP minutes, in epoch millis; seconds and millis are kept.
     */
    val minTime: Long
        get() = Calendar.getInstance()
            .apply {
                add(Calendar.MINUTE, Constants.MINUTES_STEP)
            }
            .time.time

    fun incrementDateWith(currentPickUpDate: Date?, numberOfDays: Int): Long {
        return Calendar.getInstance().apply {
            // A null pick-up date falls back to now; negative numberOfDays moves the result
            // backwards.
            time = currentPickUpDate ?: Date()
            clearTime()
            add(Calendar.DATE, numberOfDays)
        }.time.time
    }

    object Constants {
        const val MIN_AGE = 18
        const val MAX_AGE = 100
        const val INITIAL_YEAR = 1990
        const val MINUTES_STEP = 15
    }
}
