/*
 * Relays lifecycle events to registered polling callbacks: resume calls onSuccess, pause
 * onFailure, stop onStop and destroy onTimeout, while other events are ignored.
 */
package com.brivabex.zalladex.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.util.WeakHashMap

internal class LifecycleProxy(lifecycle: Lifecycle) {
    private val lifecycleObserver = LifecycleObserver()

    /**
     * Each callback maps to itself, so the map serves as a set; adding the same callback twice
     * keeps one entry.
     */
    private val callbackMap = WeakHashMap<PollingCallback, PollingCallback>()

    fun addCallback(callback: PollingCallback) {
        callbackMap[callback] = callback
    }

    fun removeCallback(callback: PollingCallback) {
        callbackMap.remove(callback)
    }

    /**
     * Runs after the field initializers above, so the observer exists before it is registered;
     * events arrive from this point on.
     */
    init {
        lifecycle.addObserver(lifecycleObserver)
    }

    private inner class LifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    callbackMap.keys.forEach { it.onSuccess() }
                }
                Lifecycle.Event.ON_PAUSE  -> {
                    callbackMap.keys.forEach { it.onFailure() }
                }
                Lifecycle.Event.ON_STOP    -> {
                    callbackMap.keys.forEach { it.onStop() }
                }
                Lifecycle.Event.ON_DESTROY -> {
                    callbackMap.keys.forEach { it.onTimeout() }
                }
                else -> {}
            }
        }
    }
}
