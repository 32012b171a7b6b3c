/*
 * Pairs a help-desk phone number with its description; @Keep exempts it from shrinking.
 */
package com.ixtabex.profile

import androidx.annotation.Keep

@Keep
data class HelpDeskPhone(
    val phoneNumber: String,
    val description: String
)
