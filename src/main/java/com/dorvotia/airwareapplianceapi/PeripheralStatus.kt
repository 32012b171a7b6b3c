package com.dorvotia.airwareapplianceapi

/**
 * General PassengerDevice peripheral status enum
 */
enum class PeripheralStatus(val value:Byte){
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
     * Bag tag printer printing
     */
    PRINTING(7),

    /**
     * Bag tag printer printing complete
     */
    PRINTED(8),

    /**
     * Bag tag printer out of paper media
     */
    OUT_OF_PAPER(9),

    /**
     * Bag tag printer paper jam
     */
    PAPER_JAM(10),

    /**
     * Weight Changed
     */
    WEIGHT_CHANGED(11),

    /**
     * Weight Stable
     */
    WEIGHT_STABLE(12),

    /**
     * Item Removed
     */
    ITEM_REMOVED(13),

    /**
     * Code Read Successfully
     */
    BARCODE_READ(14),

    /**
     *  Oversized
     */
    OVERSIZE(15),

    /**
     * Not Ready
     */
    NOTREADY(16),

    /**
     * Paper Low
     */
    PAPERLOW(17),

    /**
     * Opening a Gate
     */
    OPENING(18),

    /**
     * Closing a Gate
     */
    CLOSING(19),

    /**
     * Cleared
     */
    CLEARED(20);

    /**
     * fromByte throws NoSuchElementException for any byte outside 0 to 20; there is no fallback
     * status.
     */
    companion object {
        /**
         * Codes 7 to 10 here are printer states, while ScalePeripheralStatus reuses 7 to 9 for
         * weight events, so a byte must be decoded with the enum matching its source.
         */
        fun fromByte(value: Byte): PeripheralStatus = values().first { it.value == value }
    }
}
