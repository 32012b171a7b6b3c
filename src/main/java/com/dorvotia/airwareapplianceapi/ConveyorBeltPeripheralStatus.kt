/*
 * Maps each conveyor belt state to a distinct byte from 0 to 8.
 */
package com.dorvotia.airwareapplianceapi

enum class ConveyorBeltPeripheralStatus(val value: Byte) {
    RECEIVED(0),
    ERROR(1),
    OFFLINE(2),
    COMPLETE(3),
    IDLE(4),
    RUNNING(5),
    CANCELLED(6),
    OVERSIZE(7),
    NOTREADY(8);

    companion object {
        /**
         * Any byte outside 0 to 8 makes first throw NoSuchElementException.
         */
        fun fromByte(value: Byte) = values().first { it.value == value }
    }
}
