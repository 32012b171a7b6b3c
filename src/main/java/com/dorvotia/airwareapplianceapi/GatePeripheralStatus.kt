package com.dorvotia.airwareapplianceapi

/**
 * Maps each gate state to a distinct byte from 0 to 9.
 */
enum class GatePeripheralStatus(val value: Byte) {
    RECEIVED(0),
    ERROR(1),
    OFFLINE(2),
    COMPLETE(3),
    IDLE(4),
    /**
     * Unlike the other peripheral enums, CANCELLED is 5 here and there is no RUNNING.
     */
    CANCELLED(5),
    OPENING(6),
    OPEN(7),
    CLEARED(8),
    CLOSED(9);

    companion object {
        fun fromByte(value: Byte) = values().first { it.value == value }
    }
}
