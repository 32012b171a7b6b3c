/*
 * Declares private key strings for pickup, drop-off and age selection, and a private Observer that
 * hands each emitted value to a wrapped Kotlin function.
 */
package com.ixtabex.search.view.extras.carhire

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

object CarHireKeys {
    private const val PICKUP_KEY = "pickup"
    private const val DROPOFF_KEY = "dropoff"
    private const val AGE_SELECTOR_KEY = "ageSelector"
}

// Observer that forwards every change to the wrapped function
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    /**
     * Exposing the wrapped function as the delegate lets equals treat two wrappers of the same
     * lambda as equal.
     */
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Hashing only the function keeps hashCode consistent with equals, which compares only
     * delegates.
     */
    override fun hashCode(): Int = function.hashCode()
}
