package com.dorvotia.airwareapplianceapi

/**
 * Holds three required strings; being a data class, equality compares all three.
 */
data class ApplianceMetadata(val L: String, val N: String, val V: String)
