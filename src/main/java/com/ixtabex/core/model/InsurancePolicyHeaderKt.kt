/*
 * Resolves header text: a string resource for a null header, the text only when visible is true,
 * otherwise null.
 */
package com.ixtabex.core.model

import android.content.Context

import com.ixtabex.mobile.R

fun InsurancePolicyHeader?.getDisplayText(context: Context): String? {
    return if (this == null) {
        context.getString(R.string.travel_extra_insurance_policy_us)
    } else if (visible == true) {
        text
    } else {
        null
    }
}
