/*
 * Supplies the token, lifecycle and result callback in one call, so every precondition that
 * startConfirmationFlow checks is met before it runs.
 */
package com.brivabex.zalladex.ui.controller

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.brivabex.zalladex.api.OrderCallback

class ConfirmationController(context: Context) : OrderFlowController(context) {

    fun startOrderFlow(orderToken: String, lifecycle: Lifecycle, callback: OrderCallback) {
        setOrderToken(orderToken)
        setLifecycle(lifecycle)
        setOrderResultCallback(callback)

        startConfirmationFlow()
    }
}
