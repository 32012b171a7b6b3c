package com.dorvotia.airwareapplianceapi

/**
 * Immutable data class pairing a Float with a Byte, compared by value.
 */
data class ApplianceScaleData(val w: Float, val u: Byte);
