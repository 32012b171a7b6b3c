package com.dorvotia.airwareapplianceapi

/**
 * Holds a barcode's data string and its type string, both non-null.
 */
class BarcodeReaderData(val barcodeData: String, val barcodeType: String)
