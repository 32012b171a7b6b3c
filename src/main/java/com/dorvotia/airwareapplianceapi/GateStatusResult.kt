package com.dorvotia.airwareapplianceapi

/**
 * Gate status paired with a message that defaults to an empty string.
 */
class GateStatusResult(val status: GatePeripheralStatus, val message: String = "")
