/*
 * Backs a Kotlin property with one SharedPreferences entry under a fixed key. Boolean, Int, String
 * and Long values are supported, and any other type throws IllegalArgumentException.
 */
package com.ixtabex.module.common

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class StorageDelegateProperty<T>(
    val storage: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val commit: Boolean = false,
) {

    /**
     * The getter is chosen by the default's runtime type, not by T. For example, a default of 0L
     * reads with getLong. A null default matches no branch and throws.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = with(defaultValue) {
        @Suppress("UNCHECKED_CAST")
        (
            when (this) {
                is Boolean -> storage.getBoolean(key, this)
                is Int -> storage.getInt(key, this)
                is String -> storage.getString(key, this)
                is Long -> storage.getLong(key, this)
                else -> throw IllegalArgumentException("Invalid type")
            } as T
            )
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The androidx edit extension writes with commit when commit is true and with apply
        // otherwise. Assigning null throws, because null matches no branch.
        storage.edit(commit) {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is String -> putString(key, value)
                is Long -> putLong(key, value)
                else -> throw IllegalArgumentException("Invalid type")
            }
        }
    }
}
