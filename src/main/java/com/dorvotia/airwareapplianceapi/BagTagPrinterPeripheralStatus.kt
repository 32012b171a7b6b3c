/*
 * Maps each bag tag printer state to a distinct byte from 0 to 10.
 */
package com.dorvotia.airwareapplianceapi

enum class BagTagPrinterPeripheralStatus(val value: Byte) {
    RECEIVED(0),
    ERROR(1),
    OFFLINE(2),
    COMPLETE(3),
    IDLE(4),
    RUNNING(5),
    CANCELLED(6),
    PRINTING(7),
    PRINTED(8),
    OUT_OF_PAPER(9),
    PAPER_JAM(10);

    companion object {
        /**
         * Searches values() in order; any byte outside 0 to 10 makes first throw
         * NoSuchElementException.
         */
        fun fromByte(value: Byte) = BagTagPrinterPeripheralStatus.values().first { it.value == value }
    }
}
