/*
 * Declares preference key names and a factory for storage delegates. JvmName fixes the class name
 * that Java callers see.
 */
@file:JvmName("StorageDelegatePropertyKt")

package com.ixtabex.module.common

import android.content.SharedPreferences

const val AVIOS_DATA = "avios_data"
const val PAYMENT_FLOW_MODE = "payment_flow_mode"
const val PAYMENT_TOKEN = "payment_token"
const val PAYMENT_ID = "payment_id"
const val PAYMENT_CORRELATION_ID = "payment_correlation_id"
const val AVIOS_PAYMENT_ID = "avios_payment_id"
const val PUBLIC_ID = "public_id"

/**
 * Intended for property delegation. For example, var id by prefs.delegate(PAYMENT_ID, 0L) stores
 * the value as a Long under PAYMENT_ID.
 */
inline fun <reified T> SharedPreferences.delegate(
    key: String,
    defaultValue: T,
    commit: Boolean = false,
): StorageDelegateProperty<T> {
    return StorageDelegateProperty(
        this,
        key,
        defaultValue,
        commit,
    )
}
