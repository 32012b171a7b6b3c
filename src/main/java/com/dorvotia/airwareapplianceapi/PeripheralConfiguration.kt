/*
 * Bundles two strings into one value compared by content.
 */
package com.dorvotia.airwareapplianceapi

/**
 * Instances holding the same two strings are equal and hash alike.
 */
data class PeripheralConfiguration(val k : String, val v : String)
