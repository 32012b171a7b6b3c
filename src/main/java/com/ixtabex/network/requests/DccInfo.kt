/*
 * Holds cardholder currency, amounts, rate, margin and rate-source name, passable through Android
 * Parcels and kotlinx serialization, plus a derived source flag.
 */
package com.ixtabex.network.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DccInfo(
		val cardholderCurrency: String,
		val cardholderAmount: Float,
		val cardholderRate: Float,
		val cardholderTotalAmount: Float,
		val marginRatePercentage: Float,
		val exchangeRateSourceName: String
) : Parcelable {

	/**
	 * True only for an exact, case-sensitive "ECB" match; it has no backing field, so it is
	 * neither serialized nor parcelled.
	 */
	val isEcbAvailable: Boolean
		get() = "ECB" == exchangeRateSourceName
}
