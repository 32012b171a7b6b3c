package com.dorvotia.airwareapplianceapi

/**
 * Pairs a reader status with nullable BarcodeReaderData and a message defaulting to empty.
 */
class BarcodeReaderStatusResult(val status: BarcodeReaderPeripheralStatus, val barcodeData: BarcodeReaderData?, val message: String = "")
