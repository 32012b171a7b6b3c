/*
 * Error visibility plus a string resource id, hidden by default with the general message.
 */
package com.ixtabex.module.carhire.presentation.states

import com.ixtabex.mobile.R

data class ErrorMessageState(
    val isVisible: Boolean = false,
    val message: Int = R.string.car_hire_message_general,
)
