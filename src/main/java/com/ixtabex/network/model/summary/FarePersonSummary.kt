/*
 * Parcelable per-person fare breakdown. Gson maps the "tax", "discount", "fare" and "total" keys
 * onto display strings, while number, numberOfPass and changeFee keep their own names and default
 * to 0 or null.
 */
package com.ixtabex.network.model.summary

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FarePersonSummary(
    @SerializedName("tax")
    val displayTax: String? = null,
    @SerializedName("discount")
    val displayDiscount: String? = null,
    @SerializedName("fare")
    val displayFare: String? = null,
    @SerializedName("total")
    val displayPerPersonTotal: String? = null,
    val number: Int = 0,
    val numberOfPass: Int = 0,
    val changeFee: String? = null
) : Parcelable
