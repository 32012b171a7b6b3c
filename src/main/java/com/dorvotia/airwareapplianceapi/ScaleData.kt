package com.dorvotia.airwareapplianceapi

/**
 * Holds scale data returned by a weight reading
 * @property weight the weight read
 * @property weightUnit the unit type represented by the weight (Kilograms, Pounds, etc.)
 */
class ScaleData (
    val weight: Float,
    val weightUnit: WeightUnit
)
