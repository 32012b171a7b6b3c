package com.dorvotia.airwareapplianceapi

/**
 * Conveyor belt payload exposed through the shared DorvotiaDataClass fields, using the same format
 * string and element array passed in.
 */
class DorvotiaConveyorBeltData(private val format: String,
                              val conveyorBeltData: Array<DorvotiaDataElement>,
                              ): DorvotiaDataClass() {
    override var dataFormat: String = format
    override var dorvotiaData: Array<DorvotiaDataElement> = conveyorBeltData
}
