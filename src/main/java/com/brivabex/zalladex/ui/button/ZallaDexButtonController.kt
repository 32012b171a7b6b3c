/*
 * Connects a ZallaDexButton to the shared order flow. Each click makes the button unclickable and
 * passes a FlowListener to the handler given to setHandler. That handler supplies the order token
 * and lifecycle, then calls onConfirm to start confirmation. The button becomes clickable again
 * only through onFlowAborted. setHandler must be called before the first click, or require throws.
 */
package com.brivabex.zalladex.ui.button

import android.view.View
import androidx.lifecycle.Lifecycle
import com.brivabex.zalladex.ui.controller.OrderFlowController

class ZallaDexButtonController(
    private val button: ZallaDexButton
) : OrderFlowController(button.context) {

    private lateinit var clickHandler: (FlowListener) -> Unit

    init {
        button.setOnClickListener(this::onButtonClick)
    }

    private fun onButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        require(
            ::clickHandler.isInitialized,
            { "Error happened while handling the ZallaDexButton click - [setHandler] should be called for the confirmation flow continuation" }
        )

        // Blocking clicks before the handler runs stops a second tap from starting a parallel
        // flow.
        disableButton()
        clickHandler.invoke(ButtonCallbacks())
    }

    private fun disableButton() {
        button.isClickable = false
    }

    private fun enableButton() {
        button.isClickable = true
    }

    override fun onFlowAborted() {
        enableButton()
    }

    fun setHandler(onClick: (FlowListener) -> Unit) {
        clickHandler = onClick
    }

    private inner class ButtonCallbacks : FlowListener {

        override fun onConfirm() {
            startConfirmationFlow()
        }

        override fun onOrderToken(orderToken: String) {
            setOrderToken(orderToken)
        }

        override fun onAttachLifecycle(lifecycle: Lifecycle) {
            setLifecycle(lifecycle)
        }
    }
}
