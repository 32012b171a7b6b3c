package com.dorvotia.airwareapplianceapi

/**
 * Gate payload exposed through the shared DorvotiaDataClass fields, using the same format string
 * and element array passed in.
 */
class DorvotiaGateData(private val format: String,
                      val gateData: Array<DorvotiaDataElement>,
                      ): DorvotiaDataClass() {
    override var dataFormat: String = format
    override var dorvotiaData: Array<DorvotiaDataElement> = gateData
}
