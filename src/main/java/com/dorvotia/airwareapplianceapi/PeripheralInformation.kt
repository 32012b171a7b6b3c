package com.dorvotia.airwareapplianceapi

/**
 * C may be null as well as empty, so readers must handle both.
 */
data class PeripheralInformation(
    val T : Byte,
    val S : Byte,
    val C : ArrayList<PeripheralConfiguration>?
)
