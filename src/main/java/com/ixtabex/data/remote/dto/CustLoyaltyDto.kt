/*
 * Parcelable wrapper holding the SecurityInfo of one customer loyalty entry.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import com.ixtabex.network.model.SecurityInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustLoyaltyDto(
    val securityInfo: SecurityInfo,
) : Parcelable
