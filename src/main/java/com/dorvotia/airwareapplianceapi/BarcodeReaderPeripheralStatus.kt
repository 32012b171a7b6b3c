/*
 * Maps each barcode reader state to a distinct byte from 0 to 8.
 */
package com.dorvotia.airwareapplianceapi

enum class BarcodeReaderPeripheralStatus(val value: Byte) {
    RECEIVED(0),
    ERROR(1),
    OFFLINE(2),
    COMPLETE(3),
    IDLE(4),
    RUNNING(5),
    CANCELLED(6),
    BARCODE_READ(7),
    TIMEOUT(8);

    companion object {
        /**
         * Any byte outside 0 to 8 makes first throw NoSuchElementException.
         */
        fun fromByte(value: Byte) = values().first { it.value == value }
    }
}
