package com.dorvotia.airwareapplianceapi

/**
 * Carries a bag tag printer status and a message that defaults to empty.
 */
class BagTagPrinterStatusResult(val status: BagTagPrinterPeripheralStatus, val message: String = "")
