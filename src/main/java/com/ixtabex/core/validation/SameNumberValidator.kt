package com.ixtabex.core.validation

import com.ixtabex.mobile.R

/**
 * The second phone number must differ from the first one. The two numbers (digits only) are set
 * before validation; while either is missing there is nothing to compare and the check passes.
 */
class SameNumberValidator : BaseValidator() {

    private var primaryNumber: String? = null
    private var secondaryNumber: String? = null

    init {
        defaultMessageId = R.string.validation_same_phone_number
    }

    fun setPrimaryNumber(number: String?) {
        primaryNumber = number
    }

    fun setSecondaryNumber(number: String?) {
        secondaryNumber = number
    }

    override fun isValid(text: String?): Boolean {
        val primary = primaryNumber
        val secondary = secondaryNumber
        return primary.isNullOrEmpty() || secondary.isNullOrEmpty() || primary != secondary
    }
}
