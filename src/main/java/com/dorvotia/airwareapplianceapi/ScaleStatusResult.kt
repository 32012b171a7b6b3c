package com.dorvotia.airwareapplianceapi

/**
 * Holds a peripheral status returned from execution a scale routine
 * @property status passenger device peripheral status for Scales
 * @property scaleData weight and unit data
 * @property message general status message
 */
class ScaleStatusResult (
    val status: ScalePeripheralStatus,
    val scaleData: ScaleData?,
    val message: String = ""
)
