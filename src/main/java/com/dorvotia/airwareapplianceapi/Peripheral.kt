package com.dorvotia.airwareapplianceapi

/**
 * PassengerDevice Peripheral type
 * @property BAGTAGPRINTER Bag tag printer
 * @property SCALE Scales
 * @property BARCODEREADER Barcode readers
 * @property CONVEYORBELT Moving conveyor belt
 * @property GATE Gate with sensors and opening/closing control
 */
enum class Peripheral(val value:Byte) {
    /**
     * Values 4 and 5 are unassigned, so fromByte throws for them rather than mapping to a
     * peripheral.
     */
    BAGTAGPRINTER(1),
    SCALE(2),
    BARCODEREADER(3),
    CONVEYORBELT(6),
    GATE(7);

    companion object {
        fun fromByte(value: Byte): Peripheral = values().first { it.value == value }
    }
}
