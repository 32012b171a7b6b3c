package com.ixtabex.module.purchase.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the carry-on bag message handed to the screen in its "message" argument; the dialog only
 * needs to be read, so its OK button just closes it.
 */
internal class CarryOnErrorCollector(
    private val fragment: PurchaseFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val message = value ?: return
        fragment.showDialog(message) {}
    }
}
