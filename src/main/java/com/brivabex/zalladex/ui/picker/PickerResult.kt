/*
 * Holds at most one callback for the picked country. Calling observe replaces any earlier
 * callback, and deliver does nothing while none is set.
 */
package com.brivabex.zalladex.ui.picker

internal object PickerResult {
    private var observer: ((outputData: PickerContract.OutputData) -> Unit)? = null

    fun deliver(outputData: PickerContract.OutputData) {
        observer?.invoke(outputData)
    }

    fun observe(observer: (outputData: PickerContract.OutputData) -> Unit) {
        this.observer = observer
    }

    fun clear() {
        this.observer = null
    }
}
