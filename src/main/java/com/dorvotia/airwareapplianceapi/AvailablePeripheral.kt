package com.dorvotia.airwareapplianceapi

/**
 * Describes one peripheral with its current status and a string-to-string configuration map.
 */
class AvailablePeripheral(val peripheral: Peripheral, val status: PeripheralStatus, val configuration: Map<String, String>)
