package com.dorvotia.airwareapplianceapi

/**
 * PassengerDevice scale peripheral status enum
 */
enum class ScalePeripheralStatus(val value:Byte){
    /**
     * Peripheral command received
     */
    RECEIVED(0),

    /**
     * Peripheral error
     */
    ERROR(1),

    /**
     * Peripheral offline
     */
    OFFLINE(2),

    /**
     * Peripheral action completed
     */
    COMPLETE(3),

    /**
     * Peripheral idle
     */
    IDLE(4),

    /**
     * Peripheral routine running
     */
    RUNNING(5),

    /**
     * Pending action cancelled
     */
    CANCELLED(6),

    /**
     * Weight changed
     */
    WEIGHT_CHANGED(7),

    /**
     * Weight stable
     */
    WEIGHT_STABLE(8),

    /**
     * Item removed
     */
    ITEM_REMOVED(9);

    /**
     * Throws NoSuchElementException for any byte outside 0 to 9, including general status codes
     * above 9.
     */
    companion object {
        /**
         * Codes 7, 8 and 9 differ from PeripheralStatus, where weight changed is 11, stable 12 and
         * removed 13.
         */
        fun fromByte(value: Byte): ScalePeripheralStatus = values().first { it.value == value }
    }
}
