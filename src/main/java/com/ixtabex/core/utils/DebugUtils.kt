/*
 * Logs a message at debug level, followed by the stack frames of whichever code called these
 * helpers.
 */
package com.ixtabex.core.utils

import android.util.Log

private const val TAG = "DebugUtils"

@JvmOverloads
fun printStackTrace(message: String = "printStackTrace: ") {
    logWithCaller(TAG, message)
}

fun logWithCaller(tag: String, message: String) {

    val elements = Thread.currentThread().stackTrace
    var isCurrentClass = false
    val builder = StringBuilder(message)
        // Frames are skipped up to the first DebugUtilsKt frame, and DebugUtilsKt frames are never
        // appended, so only the callers are listed. The class-name string must match this file's
        // JVM class.
        elements.forEach {
            if ("com.ixtabex.core.utils.DebugUtilsKt" == it.className) {
                isCurrentClass = true
            } else if (isCurrentClass) {
                builder.append('\n').append(it.toString())
            }
        }
    Log.d(tag, builder.toString())

}
