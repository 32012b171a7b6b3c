/*
 * Gson-mapped customer payload where phone and the nested transaction are declared non-null, while
 * email, full name and locale may be absent.
 */
package com.brivabex.zalladex.data.model

import com.google.gson.annotations.SerializedName

internal data class CustomerDetailsDto(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("transaction")
    val transactionDetails: TransactionDetailsDto
)
