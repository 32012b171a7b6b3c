/*
 * Wraps a nullable list of UctInfo entries as one value.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.domain.data

/**
 * A null list and an empty list remain distinct states.
 */
data class UtcInfoData(
    val uctInfoList: List<UctInfo>?
)
