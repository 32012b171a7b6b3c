package com.dorvotia.airwareapplianceapi

/**
 * Scale Weight units
 * @property Kg Kilogram(s)
 * @property Lbs Pound(s)
 */
enum class WeightUnit(val value:Byte) {
    /**
     * Zero maps to Unknown, but bytes above 2 still make fromByte throw.
     */
    Unknown(0),
    Kg(1),
    Lbs(2);

    companion object {
        fun fromByte(value: Byte): WeightUnit = values().first { it.value == value }
    }
}
