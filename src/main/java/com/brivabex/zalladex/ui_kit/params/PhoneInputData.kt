/*
 * Parcelable pair of a country code and a local number, with two derived forms.
 */
package com.brivabex.zalladex.ui_kit.params

import android.os.Parcelable
import format.PhoneNumberFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhoneInputData(val countryCode: String, val number: String) : Parcelable {

    /**
     * Recomputed on each read, and the two parts are joined with no separator before normalizing.
     */
    val normalizedNumber: String
        get() = PhoneNumberFormatter.normalize("${countryCode}${number}")

    val displayNumber: String
        get() = "$countryCode $number"
}
