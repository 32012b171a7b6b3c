package com.dorvotia.airwareapplianceapi

/**
 * Conveyor status with nullable ConveyorBeltData and a message that defaults to empty.
 */
class ConveyorBeltStatusResult(val status: ConveyorBeltPeripheralStatus, val conveyorBeltData: ConveyorBeltData?, val message: String = "")
