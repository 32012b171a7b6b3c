package com.dorvotia.airwareapplianceapi

/**
 * Pairs the appliance metadata with the peripherals it reports as available.
 */
class ApplianceInfo(val applianceMetadata: ApplianceMetadata, val availablePeripherals: List<AvailablePeripheral>)
