package com.ixtabex.core.validation

import com.ixtabex.mobile.R
import java.util.regex.Pattern

class EmailValidator : BaseValidator() {
    /**
     * The lookahead limits the whole address to 6 to 48 characters, and the top-level domain must
     * be 2 to 4 letters.
     */
    private val pattern: Pattern =
        Pattern.compile("^(?=.{6,48}\$)([\\-_.a-zA-Z0-9]+@[a-zA-Z0-9][a-zA-Z0-9\\-.]*\\.([a-zA-Z]{2,4})\$)")

    @Synchronized
    override fun isValid(text: String?): Boolean {
        // Leading and trailing control characters and spaces are trimmed before matching; a null
        // text is not valid.
        return pattern.matcher(text?.trim { it <= ' ' } ?: return false).matches()
    }

    override fun getMessageId(): Int {
        return R.string.validation_email
    }
}
