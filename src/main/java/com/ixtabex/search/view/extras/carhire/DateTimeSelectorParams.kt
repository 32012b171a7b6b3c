/*
 * Bundles the title, time bounds and bound messages for a date-time picker.
 */
package com.ixtabex.search.view.extras.carhire

import androidx.annotation.StringRes

/**
 * The three times are Long values, and only currentTime is required.
 */
data class DateTimeSelectorParams(
    @StringRes val title: Int?,
    val minTime: Long?,
    val currentTime: Long,
    val maxTime: Long?,
    @StringRes val minDateMessage: Int?,
    @StringRes val maxDateMessage: Int?,
    @StringRes val minTimeMessage: Int?,
    @StringRes val maxTimeMessage: Int?,
    val cancelable: Boolean = true
)
