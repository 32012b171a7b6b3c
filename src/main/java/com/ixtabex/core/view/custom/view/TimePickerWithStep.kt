/*
 * Shows a 24-hour time picker with minutes in quarter-hour steps, built from two NumberPickers
 * inflated from a layout. The minute picker holds indexes 0 to 3, and its formatter shows them as
 * 00, 15, 30 and 45. The minutes getter and setMinute convert between those indexes and real
 * minutes. Optional minTime and maxTime narrow the hour range, and updateMinuteRange narrows the
 * minute range whenever the selected hour sits on one of those bounds. User scrolling reaches the
 * listener through onHourChanged and onMinuteChanged, while the hour setter and setMinute change
 * values without notifying it.
 */
package com.ixtabex.core.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.annotation.IntRange
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.mobile.R
import java.util.Calendar

class TimePickerWithStep @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val hourPicker: NumberPicker
    private val minutePicker: NumberPicker
    private var timeChangeListener: OnTimeChangeListener? = null

    init {
        inflate(context, R.layout.time_picker_with_steps, this)

        hourPicker = findViewById(R.id.hour)
        minutePicker = findViewById(R.id.minute)
        try {
            // Removes the input filters from the minute picker's inner text field
            val inputField = NumberPicker::class.java.getDeclaredField("mInputText");
            // If the field cannot be found or read, the exception is logged and the picker keeps
            // its default filters.
            inputField.isAccessible = true
            (inputField.get(minutePicker) as EditText).filters = arrayOf()
        } catch (e: Exception) {
            LogUtils2.logException(e)
        }

        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        hourPicker.setFormatter(TwoDigitFormatter())
        hourPicker.setOnValueChangedListener(this::onHourChanged)

        minutePicker.minValue = 0
        minutePicker.maxValue = 3
        val minuteLabels = arrayOf("00", "15", "30", "45")
        minutePicker.setFormatter { i -> formatMinuteLabel(minuteLabels, i) }
        minutePicker.setOnValueChangedListener(this::onMinuteChanged)
    }

    /**
     * A negative index shows 00 instead of reading outside the array, and index 2 shows 30.
     */
    private fun formatMinuteLabel(minuteLabels: Array<String>, i: Int): String {
        return if (i < 0) minuteLabels[0] else minuteLabels[i]
    }

    /**
     * The minute range is narrowed for the new hour before the listener is told about the change.
     */
    private fun onHourChanged(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        updateMinuteRange()
        notifyTimeChanged()
    }

    private fun onMinuteChanged(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        notifyTimeChanged()
    }


    fun getOnTimeChangeListener(): OnTimeChangeListener? = timeChangeListener

    fun setOnTimeChangeListener(timeChangeListener: OnTimeChangeListener?) {
        this.timeChangeListener = timeChangeListener
    }

    var minTime: Calendar? = null
        /**
         * minTime is inclusive
         *
         * @param minTime
         */
        set(minTime) {
            field = minTime

            hourPicker.minValue = if (minTime != null) minTime[Calendar.HOUR_OF_DAY] else 0
            // The wheel wraps from 23 to 0 only when no bound narrows the hour range, so a limited
            // range stops at its ends.
            hourPicker.wrapSelectorWheel = hourPicker.maxValue == 23 && hourPicker.minValue == 0
            updateMinuteRange()
        }

    /**
     * Integer division rounds a bound's minutes down to a quarter index. A maxTime of 18:40 gives
     * index 2, so 30 is the last minute offered at hour 18. Any hour that is not on a bound gets
     * the full 0 to 3 range.
     */
    private fun updateMinuteRange() {
        if (maxTime != null && hourPicker.value == hourPicker.maxValue) {
            minutePicker.maxValue = maxTime!!.get(Calendar.MINUTE) / 15
        } else {
            minutePicker.maxValue = 3
        }

        if (minTime != null && hourPicker.value == hourPicker.minValue) {
            minutePicker.minValue = minTime!!.get(Calendar.MINUTE) / 15
        } else {
            minutePicker.minValue = 0
        }
    }

    var maxTime: Calendar? = null
        /**
         * maxTime is inclusive
         *
         * @param maxTime
         */
        set(maxTime) {
            field = maxTime

            hourPicker.maxValue = if (maxTime != null) maxTime[Calendar.HOUR_OF_DAY] else 23
            hourPicker.wrapSelectorWheel = hourPicker.maxValue == 23 && hourPicker.minValue == 0
            updateMinuteRange()
        }

    private fun notifyTimeChanged() {
        // Passes the minutes as 0, 15, 30 or 45, not as the picker index.
        timeChangeListener?.onTimeChanged(this, hour, minutes)
    }

    var hour: Int
        get() = hourPicker.value
        set(@IntRange(from = 0, to = 23) value) {
            // Setting the value in code does not fire onHourChanged, so the minute bounds are
            // recomputed here.
            hourPicker.value = value
            updateMinuteRange()
        }


    val minutes: Int
        get() {
            // Maps the picker index back to real minutes; the else branch is not reached while the
            // index range stays within 0 to 3.
            return when (minutePicker.value) {
                0 -> 0
                1 -> 15
                2 -> 30
                3 -> 45
                else -> 0
            }
        }

    fun setMinute(@IntRange(from = 0, to = 59) minute: Int) {
        // Rounds down to the quarter hour, so 37 becomes 30 and selects index 2; like the hour
        // setter, this does not call the listener.
        val roundedMinute = minute - minute % 15
        minutePicker.value = when (roundedMinute) {
            0 -> 0
            15 -> 1
            30 -> 2
            45 -> 3
            else -> 0
        }
    }

    fun interface OnTimeChangeListener {
        fun onTimeChanged(timePicker: TimePickerWithStep, hour: Int, minutes: Int)
    }
}
