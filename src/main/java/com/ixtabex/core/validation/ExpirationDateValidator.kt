package com.ixtabex.core.validation

import com.ixtabex.mobile.R
import java.util.Calendar

/**
 * Card expiry date in the form MM/YYYY (as formatMonthYear writes it): a real month, and not
 * before the current month; a card stays valid to the end of its expiry month.
 */
class ExpirationDateValidator : BaseValidator() {

    init {
        defaultMessageId = R.string.validation_card_expired
    }

    override fun isValid(text: String?): Boolean {
        val parts = text?.trim()?.split("/") ?: return false
        if (parts.size != 2) return false
        val month = parts[0].trim().toIntOrNull() ?: return false
        var year = parts[1].trim().toIntOrNull() ?: return false
        if (month !in 1..12) return false
        if (parts[1].trim().length == 2) year += 2000
        val today = Calendar.getInstance()
        val currentYear = today.get(Calendar.YEAR)
        val currentMonth = today.get(Calendar.MONTH) + 1
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }
}
