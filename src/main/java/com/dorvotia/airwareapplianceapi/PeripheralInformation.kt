package com.dorvotia.airwareapplianceapi

/**
 * c may be null as well as empty, so readers must handle both.
 */
data class PeripheralInformation(
    val t : Byte,
    val s : Byte,
    val c : ArrayList<PeripheralConfiguration>?
)
