/*
 * Maps a raw server message key to a displayable string resource id.
 */
@file:JvmName("ErrorMessageStateKt")

package com.ixtabex.module.carhire.presentation.states

import com.ixtabex.mobile.R

private const val CAR_WARNING_EXCEEDED_TIME = "car.restriction.exceededtime.warning"

/**
 * Null or any key other than the exceeded-time one yields the general message.
 */
fun messageToReadableFormat(message: String?) =
    if (message == CAR_WARNING_EXCEEDED_TIME)
        R.string.car_hire_message_exceed_time
    else
        R.string.car_hire_message_general
