/*
 * Requires text of at least minLength characters, picks a singular or plural message from
 * minLength, and supplies minLength as the format argument.
 */
package com.ixtabex.core.validation

import com.ixtabex.mobile.R

class MinLengthValidator @JvmOverloads constructor(
    private val minLength: Int
) : BaseValidator() {
    private val messageIdForLength: Int
        get() {
            return if (minLength == 1) {
                R.string.validator_error_min
            } else R.string.validator_error_min_plural
        }

    override fun isValid(text: String?): Boolean {
        var data = text ?: ""
        // Spaces are removed only when the text contains an asterisk, so "12 *" counts as 3
        // characters.
        if (data.contains("*")) {
            data = data.replace(" ".toRegex(), "")
        }
        return data.isNotEmpty() && data.length >= minLength
    }

    override var messageArgs: Array<out Any>
        get() = arrayOf(minLength)
        set(value) {
            super.messageArgs = value
        }

    override fun getMessageId(): Int {
        return messageIdForLength
    }
}
