package com.ixtabex.core.validation

import com.ixtabex.mobile.R
import java.util.regex.Pattern

/**
 * Validator which validates data against provided regex.
 */
class RegexValidator(
    /**
     * Regex string.
     */
    private val pattern: String,
    errorMessage: Int
) : BaseValidator() {
    init {
        defaultMessageId = errorMessage
    }

    /**
     * Check if input text is valid.
     *
     * @param text the text to validate.
     * @return true if text matches the pattern, false otherwise.
     */
    override fun isValid(text: String?): Boolean {
        // The pattern is compiled again on every call, and the whole trimmed text must match.
        val m = Pattern.compile(pattern).matcher(text?.trim { it <= ' ' } ?: return false)
        return m.matches()
    }

    override fun getMessageId(): Int {
        // A message id of 0 or less falls back to the generic regex message.
        return if (super.getMessageId() > 0) {
            super.getMessageId()
        } else R.string.regex_message
    }
}
