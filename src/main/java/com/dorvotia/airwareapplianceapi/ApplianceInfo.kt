package com.dorvotia.airwareapplianceapi

/**
 * Groups a Metadata object with the list of AvailablePeripheral entries reported alongside it.
 */
class ApplianceInfo(val applianceMetadata: Metadata, val availablePeripherals: List<AvailablePeripheral>)
