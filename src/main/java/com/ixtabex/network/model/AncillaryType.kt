/*
 * Eleven ancillary kinds, whose ordinals follow declaration order starting with GROUND_TRANSPORT.
 */
package com.ixtabex.network.model

enum class AncillaryType {
    GROUND_TRANSPORT,
    CAR_HIRE,
    CAR_PARKING,
    INSURANCE,
    BAGS,
    MEALS,
    SEATFEE,
    SPORTS,
    SMS,
    LOUNGE,
    PRIORITY_BOARDING
}
