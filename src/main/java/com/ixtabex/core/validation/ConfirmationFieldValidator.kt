/*
 * Checks that a field's text equals the current text of another float label view, with case
 * ignored if requested.
 */
package com.ixtabex.core.validation

import com.ixtabex.core.view.custom.view.FloatLabelView
import com.ixtabex.mobile.R

class ConfirmationFieldValidator : BaseValidator {
    private val ignoreCase: Boolean
    private val confirmationSource: FloatLabelView

    constructor(confirmationSource: FloatLabelView, ignoreCase: Boolean = false) {
        this.confirmationSource = confirmationSource
        this.ignoreCase = ignoreCase
    }

    override fun isValid(text: String?): Boolean {
        // A null text never equals the source string, so it fails.
        return confirmationSource.getEditable(false).toString().equals(text, ignoreCase)
    }

    /**
     * Because this is overridden, defaultMessageId is never used when the check fails.
     */
    override fun getMessageId(): Int {
        return R.string.confirmation_email
    }
}
