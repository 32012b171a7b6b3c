/*
 * Maps connection outcomes to byte codes: 0 to 7 are connection and session events, while 101 to
 * 114 are a separate block of failure conditions, all within a signed Byte's range.
 */
package com.dorvotia.airwareapplianceapi

enum class ConnectionStatus(val value: Byte) {
    CONNECTION_SUCCESSFUL(0),
    SESSION_ENDED(1),
    NO_DEVICE_FOUND(2),
    SESSION_TIMEOUT(3),
    ERROR_CONNECTING_TO_APPLIANCE(4),
    NO_SERVICES_FOUND(5),
    DISCONNECTED(6),
    DATA_SENT(7),
    /**
     * The codes jump from 7 to 101, so the bytes 8 to 100 match no constant.
     */
    UNKNOWN_MESSAGE(101),
    INVALID_SESSION_KEY_PASSED(102),
    OTHER_DEVICE_IN_SESSION(103),
    ERROR_PARSING_MESSAGE(104),
    MISSING_CERTIFICATE(105),
    ANOTHER_DEVICE_ENDED_SESSION(106),
    INVALID_APPLIANCE(107),
    SESSION_KEY_SEND_TIMEOUT(108),
    UNABLE_TO_OBTAIN_APPLIANCE_METADATA(109),
    UNABLE_TO_CONFIGURE_STATUS_UPDATE(110),
    FAILED_TO_SEND_DATA(111),
    UNABLE_TO_START_SESSION(112),
    ALREADY_SENDING_DATA(113),
    UNAUTHORIZED(114);

    companion object {
        /**
         * Throws NoSuchElementException for any unlisted byte; for example, 8 or 115 finds no
         * match.
         */
        fun fromByte(value: Byte) = values().first { it.value == value }
    }
}
