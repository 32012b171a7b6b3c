/*
 * Shows a date-time picker dialog when an observed value arrives with parameters. The value is
 * taken out of its wrapper with consume() before any check. Optional string resource ids are
 * turned into text through the context before the dialog is built.
 */
package com.ixtabex.search.view.extras.carhire

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.ixtabex.core.utils.ClickDebouncer
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.view.custom.DateTimePickerDialogFragment

internal class DateTimeSelectorObserver(
    private val context: Context?,
    private val fragmentManager: FragmentManager,
    private val tag: String?,
    private val cancelable: Boolean = false
) : Observer<SingleUseValue<DateTimeSelectorParams?>> {

    override fun onChanged(liveDataEvent: SingleUseValue<DateTimeSelectorParams?>) {
        val params = liveDataEvent.consume()
        // No dialog opens when the context is absent, the consumed value is null, or tryAcquire()
        // returns false. tryAcquire() is evaluated last, so it is only called once both other
        // checks pass.
        if (context != null && params != null && ClickDebouncer.tryAcquire()) {
            // A null message id becomes an empty string. cancelable comes from params, while
            // onlyDate comes from this observer's constructor flag.
            DateTimePickerDialogFragment.create(
                title = params.title,
                minTime = params.minTime,
                currentTime = params.currentTime,
                maxTime = params.maxTime,
                minDateMessage = params.minDateMessage?.let(context::getString).orEmpty(),
                maxDateMessage = params.maxDateMessage?.let(context::getString).orEmpty(),
                minTimeMessage = params.minTimeMessage?.let(context::getString).orEmpty(),
                maxTimeMessage = params.maxTimeMessage?.let(context::getString).orEmpty(),
                cancelable = params.cancelable,
                onlyDate = cancelable
            ).show(fragmentManager, tag)
        }
    }
}
