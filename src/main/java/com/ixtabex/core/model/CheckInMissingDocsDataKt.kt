/*
 * Chooses the check-in message string from optional missing-docs data.
 */
@file:JvmName("CheckInMissingDocsDataKt")

package com.ixtabex.core.model

import android.content.Context
import com.ixtabex.mobile.R

fun CheckInMissingDocsData?.getDisplayText(context: Context): String {
    return when {
        this == null -> context.getString(R.string.check_in_passenger_covid_verifly_message)
        // This is checked before visible == true, so visible true with empty text still falls back
        // to the airport message.
        visible == false || this.text.isNullOrEmpty() -> context.getString(R.string.checked_in_at_airport)
        visible == true -> this.text
        else -> context.getString(R.string.checked_in_at_airport)
    }
}
