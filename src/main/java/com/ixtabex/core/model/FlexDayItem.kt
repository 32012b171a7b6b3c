/*
 * Parcelable entry for one day, holding its date, price, currency and no-flights, no-seats and
 * service flags.
 */
package com.ixtabex.core.model

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import java.util.Date

@Parcelize
data class FlexDayItem(
    var stringDate: String? = null,
    var date: Date? = null,
    var price: String? = null,
    var currency: String? = null,
    var isNoFlights: Boolean = false,
    var isNoSeats: Boolean = false,
    var isService: Boolean? = null
): Parcelable {

    /**
     * Marks the day as a service and clears both unavailability flags, so no earlier no-flight or
     * no-seat state remains.
     */
    fun updateFromFixedFlight(price: String?, currency: String?) {
        this.price = price
        this.currency = currency
        isService = true
        isNoFlights = false
        isNoSeats = false
    }
}
