/*
 * Shows a dialog for picking a date and, unless it is date-only, a time, both held within optional
 * min and max instants, and reports the choice to an OnDateTimeSetListener. create writes every
 * setting into the arguments Bundle. onAttach turns them into fields, and onCreateDialog uses
 * those fields to set up the pickers and the date bounds. Each date change recomputes the time
 * picker's limits so they only bite on a boundary day. onResume rewires the positive button so
 * isValidDateTime runs first; an out-of-range choice shows a snackbar and leaves the dialog open.
 */
package com.ixtabex.core.view.custom

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.FragmentListeners
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.core.view.custom.view.TimePickerWithStep
import com.ixtabex.mobile.R
import java.util.Calendar
import java.util.TimeZone

class DateTimePickerDialogFragment : BaseDialogFragment(),
    DialogInterface.OnClickListener,
    DatePicker.OnDateChangedListener,
    TimePickerWithStep.OnTimeChangeListener {


    private lateinit var datePicker: DatePicker

    private lateinit var timePicker: TimePickerWithStep

    /**
     * Lower bound with seconds and milliseconds zeroed, or null for no bound; maxTime below
     * follows the same rule.
     */
    private var minTime: Calendar? = null

    private var maxTime: Calendar? = null

    /**
     * An empty message, the default when one is missing, means a rejection shows no snackbar.
     */
    private var minDateMessage: String? = null
    private var maxDateMessage: String? = null
    private var minTimeMessage: String? = null
    private var maxTimeMessage: String? = null

    private var listener: OnDateTimeSetListener? = null

    companion object {
        private const val ARGS_MIN_TIME = "ARGS_MIN_TIME"
        private const val ARGS_MAX_TIME = "ARGS_MAX_TIME"
        private const val ARGS_CURRENT_TIME = "ARGS_CURRENT_TIME"
        private const val ARGS_MIN_DATE_MESSAGE = "ARGS_MIN_DATE_MESSAGE"
        private const val ARGS_MAX_DATE_MESSAGE = "ARGS_MAX_DATE_MESSAGE"
        private const val ARGS_MIN_TIME_MESSAGE = "ARGS_MIN_TIME_MESSAGE"
        private const val ARGS_MAX_TIME_MESSAGE = "ARGS_MAX_TIME_MESSAGE"
        private const val ARGS_CANCELABLE = "ARGS_CANCELABLE"
        private const val ARGS_ONLY_DATE = "ARGS_ONLY_DATE"
        private const val ARGS_TITLE = "ARGS_TITLE"

        @JvmStatic
        fun create(
            @StringRes title: Int?,
            minTime: Long?,
            currentTime: Long,
            maxTime: Long?,
            minDateMessage: String,
            maxDateMessage: String,
            minTimeMessage: String,
            maxTimeMessage: String,
            cancelable: Boolean = true,
            onlyDate: Boolean = false
        ): DateTimePickerDialogFragment {
            // A null bound is stored as -1, and onAttach reads -1 back as no bound. The title is
            // stored only when given; a missing title reads back as 0 in onCreateDialog, which
            // picks the default title.
            val fragment = DateTimePickerDialogFragment()
            val args = Bundle()
            title?.let { args.putInt(ARGS_TITLE, it) }
            args.putLong(ARGS_MIN_TIME, minTime ?: -1)
            args.putLong(ARGS_MAX_TIME, maxTime ?: -1)
            args.putLong(ARGS_CURRENT_TIME, currentTime)
            args.putString(ARGS_MIN_DATE_MESSAGE, minDateMessage)
            args.putString(ARGS_MAX_DATE_MESSAGE, maxDateMessage)
            args.putString(ARGS_MIN_TIME_MESSAGE, minTimeMessage)
            args.putString(ARGS_MAX_TIME_MESSAGE, maxTimeMessage)
            args.putBoolean(ARGS_CANCELABLE, cancelable)
            args.putBoolean(ARGS_ONLY_DATE, onlyDate)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getMessageForAnalytics(): String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        minDateMessage = arguments?.getString(ARGS_MIN_DATE_MESSAGE) ?: ""
        maxDateMessage = arguments?.getString(ARGS_MAX_DATE_MESSAGE) ?: ""
        minTimeMessage = arguments?.getString(ARGS_MIN_TIME_MESSAGE) ?: ""
        maxTimeMessage = arguments?.getString(ARGS_MAX_TIME_MESSAGE) ?: ""
        // These are only null when there are no arguments at all.
        val minTimeInMillis = arguments?.getLong(ARGS_MIN_TIME)
        val maxTimeInMillis = arguments?.getLong(ARGS_MAX_TIME)
        if (minTimeInMillis != null && minTimeInMillis != -1L) {
            minTime = Calendar.getInstance()
            minTime?.timeInMillis = minTimeInMillis
            // Zeroing seconds lets a whole-minute selection equal the bound: a min of 10:15:42
            // becomes 10:15:00, so picking 10:15 passes the !after check in isValidDateTime.
            minTime?.set(Calendar.SECOND, 0)
            minTime?.set(Calendar.MILLISECOND, 0)
        }

        if (maxTimeInMillis != null && maxTimeInMillis != -1L) {
            maxTime = Calendar.getInstance()
            maxTime?.timeInMillis = maxTimeInMillis
            maxTime?.set(Calendar.SECOND, 0)
            maxTime?.set(Calendar.MILLISECOND, 0)
        }
        // When no listener is found, a valid choice still dismisses the dialog but is reported to
        // no one.
        listener = FragmentListeners.findListener(this, OnDateTimeSetListener::class.java)
    }

    /**
     * Runs only through the rerouted positive button. Nothing is reported and the dialog stays
     * open unless isValidDateTime accepts the current picker values.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (isValidDateTime(
                datePicker.year, datePicker.month, datePicker.dayOfMonth,
                timePicker.hour, timePicker.minutes
            )
        ) {
            listener?.onDateSet(
                tag,
                datePicker.year,
                datePicker.month,
                datePicker.dayOfMonth,
                timePicker.hour,
                timePicker.minutes
            )

            dialog?.dismiss()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to cancelable when there are no arguments.
        isCancelable = arguments?.getBoolean(ARGS_CANCELABLE) ?: true
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = context ?: return super.onCreateDialog(savedInstanceState)

        val builder = AlertDialog.Builder(context)

        val view = LayoutInflater.from(context).inflate(R.layout.date_time_picker_with_step_dialog, null)

        datePicker = view.findViewById(R.id.datePicker)
        timePicker = view.findViewById(R.id.timePicker)

        val onlyDate = arguments?.getBoolean(ARGS_ONLY_DATE) ?: false
        // Falls back to the current moment only when there are no arguments.
        val currentDateTime = arguments?.getLong(ARGS_CURRENT_TIME)
        val calendar = Calendar.getInstance()
        currentDateTime?.let {
            calendar.timeInMillis = it
        }

        // Passing this registers onDateChanged, so each date change calls updateTimeLimits.
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            this
        )

        minTime?.let {
            // The lower date limit is built from the min bound's local year, month and day, placed
            // into a GMT calendar after DateUtils.clearTime.
            val tempMinTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            DateUtils.clearTime(tempMinTime)
            tempMinTime.set(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
            datePicker.minDate = tempMinTime.timeInMillis
        }
        maxTime?.let {
            // The upper date limit uses the max bound's exact instant, not a day-only value.
            datePicker.maxDate = it.timeInMillis
        }

        // In date-only mode the time picker is hidden and gets no limits or change listener.
        if (onlyDate) {
            timePicker.visibility = View.GONE
        } else {
            timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
            timePicker.setMinute(calendar.get(Calendar.MINUTE))
            // This must come after datePicker.init, because updateTimeLimits compares against the
            // date picker's current date.
            updateTimeLimits()
            timePicker.setOnTimeChangeListener(this)
        }

        // The null click handler is replaced in onResume so the button can keep the dialog open on
        // invalid input.
        builder.setView(view)
            .setTitle(arguments?.getInt(ARGS_TITLE)?.takeIf { it != 0 } ?: R.string.time_date_picker_dialog_title)
            .setPositiveButton(R.string.done, null)
            .setCancelable(false)

        return builder.create()
    }

    /**
     * This is also called in date-only mode, where it sets limits on the hidden time picker.
     */
    override fun onDateChanged(v: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        updateTimeLimits()
    }

    override fun onResume() {
        super.onResume()

        val dialog = dialog as AlertDialog
        // Looked up here rather than in onCreateDialog because an AlertDialog's buttons only exist
        // once it has been shown.
        val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Reroutes the positive button click so the dialog is only dismissed after a valid selection.
        positiveButton.setOnClickListener { onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
    }

    /**
     * Updates the max and min time limits of the time picker, so that they only apply
     * while the selected date is the day of the respective limit.
     */
    private fun updateTimeLimits() {

        // Example: with a max of 18:30 on day D, showing D hands that calendar to the time picker,
        // and any other day clears the limit.
        val maxTimeResult = maxTime?.takeIf { timeForDateSet ->
            datePicker.year == timeForDateSet.get(Calendar.YEAR) &&
                    datePicker.month == timeForDateSet.get(Calendar.MONTH) &&
                    datePicker.dayOfMonth == timeForDateSet.get(Calendar.DAY_OF_MONTH)
        }


        when {
            maxTimeResult != null -> timePicker.maxTime = maxTimeResult
            // Cleared only when a bound exists, so with no bound the time picker's limit is never
            // touched.
            maxTime != null -> timePicker.maxTime = null
        }


        val minTimeResult = minTime?.takeIf {
            datePicker.year == it.get(Calendar.YEAR) &&
                    datePicker.month == it.get(Calendar.MONTH) &&
                    datePicker.dayOfMonth == it.get(Calendar.DAY_OF_MONTH)
        }

        when {
            minTimeResult != null -> timePicker.minTime = minTimeResult
            minTime != null -> timePicker.minTime = null
        }

    }

    /**
     * These four helpers show their message through SnackbarHelper with a null first argument, and
     * only when the message is non-empty.
     */
    private fun showMaxDateError() {
        if (!maxDateMessage.isNullOrEmpty()) {
            SnackbarHelper.showMessage(null, maxDateMessage)
        }
    }

    private fun showMaxTimeError() {
        if (!maxTimeMessage.isNullOrEmpty()) {
            SnackbarHelper.showMessage(null, maxTimeMessage)
        }
    }

    private fun showMinDateError() {
        if (!minDateMessage.isNullOrEmpty()) {
            SnackbarHelper.showMessage(null, minDateMessage)
        }
    }

    private fun showMinTimeError() {
        if (!minTimeMessage.isNullOrEmpty()) {
            SnackbarHelper.showMessage(null, minTimeMessage)
        }
    }

    /**
     * Both bounds are inclusive, and the min bound is checked first. Example: with a min of 09:00
     * on D, a choice of D 08:45 makes min.after(selection) true, which shows the min-date message
     * and returns false.
     */
    private fun isValidDateTime(year: Int, monthOfYear: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int): Boolean {
        var result = true

        val timeForDateSet = Calendar.getInstance()
        // The month is 0-based, the same as DatePicker.month, so the picker values pass straight
        // through. Seconds and milliseconds are zeroed to match the bounds.
        timeForDateSet.set(year, monthOfYear, dayOfMonth, hourOfDay, minute, 0)
        timeForDateSet[Calendar.MILLISECOND] = 0

        minTime?.let {
            result = !it.after(timeForDateSet)
            if (!result) {
                showMinDateError()
                return false
            }
        }


        maxTime?.let {
            result = !it.before(timeForDateSet)
            if (!result) {
                showMaxDateError()
                return false
            }
        }

        // Reaching this line means every bound that is present was met, so it is true.
        return result
    }

    override fun onTimeChanged(view: TimePickerWithStep, hourOfDay: Int, minute: Int) {
        // The selection is validated when the positive button is pressed.
    }

    /**
     * Receives the fragment's tag, so one host can tell several dialogs apart, and a 0-based
     * monthOfYear as read from DatePicker.
     */
    interface OnDateTimeSetListener {
        fun onDateSet(tag: String?, year: Int, monthOfYear: Int, dayOfMonth: Int, hourOfDay: Int, min: Int)
    }

}
