@file:JvmName("FormatExtensions")

package com.ixtabex.core.extension

import android.content.res.Resources
import com.ixtabex.mobile.R
import java.util.Locale

private const val SINGLE_DIGIT_MAX = 9

/**
 * Format date to {MM/YYYY} string format
 */
fun formatMonthYear(month: Int, year: Int): String {
    // Month is zero-based, so 0 yields "01/2024".
    val monthOneBased = month + 1

    val monthDisplay = when {
        monthOneBased <= SINGLE_DIGIT_MAX -> "0$monthOneBased" // adds leading 0
        else -> monthOneBased.toString()
    }

    return "$monthDisplay/$year"
}

/**
 * Avios info HTML text for the AerClub details tooltip
 */
fun String.getAerClubInfoHtml(resources: Resources): String = resources
    .getString(R.string.aerclub_details_avios_info_html_format, this)

/**
 * Fixed locale keeps lowercasing independent of the device language.
 */
fun String.toLowerUk() = lowercase(Locale.UK)
