/*
 * Parcelable customer payload with optional email and loyalty lists; the secondary constructor
 * sets loyalties only, leaving emails null.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerDto(
    val emails: List<EmailDto>? = null,
    val custLoyalties: List<CustLoyaltyDto>? = null
) : Parcelable {
    constructor(custLoyalties: List<CustLoyaltyDto>) : this(null, custLoyalties)
}
