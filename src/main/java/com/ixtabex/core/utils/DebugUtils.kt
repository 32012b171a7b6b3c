package com.ixtabex.core.utils

private const val TAG = "DebugUtils"

@JvmOverloads
fun printStackTrace(message: String = "printStackTrace: ") {
    logWithCaller(TAG, message)
}

/**
 * Collects the stack frames that follow the first DebugUtils frame; frames before it belong to the
 * thread and stack-trace machinery.
 */
fun logWithCaller(tag: String, message: String) {

    val elements = Thread.currentThread().stackTrace
    var isCurrentClass = false
    StringBuilder(message)
        elements.forEach {
            if ("com.ixtabex.core.utils.DebugUtils" == it.className) {
                isCurrentClass = true
            } else if (isCurrentClass) {
                it.toString()
            }
        }

}
