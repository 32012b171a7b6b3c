package com.ixtabex.core.validation

import com.ixtabex.mobile.R

/**
 * Head of a field's validator chain: the field must not be empty (blank text counts as empty).
 * Further rules are chained after it with chain.
 */
class DefaultValidationChain @JvmOverloads constructor(
    messageId: Int = R.string.validation_empty
) : BaseValidator() {

    init {
        defaultMessageId = messageId
    }

    override fun isValid(text: String?): Boolean = !text.isNullOrBlank()

    /**
     * Adds the validator that runs after this one passes; returns this head.
     */
    fun chain(next: BaseValidator): DefaultValidationChain {
        setNextValidator(next)
        return this
    }
}
