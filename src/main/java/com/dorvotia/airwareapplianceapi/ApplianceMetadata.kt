package com.dorvotia.airwareapplianceapi

/**
 * Immutable data class of three non-null strings, given value equality and copy by Kotlin.
 */
data class ApplianceMetadata(val l: String, val n: String, val v: String)
