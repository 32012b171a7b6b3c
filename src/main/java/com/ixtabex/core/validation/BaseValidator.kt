package com.ixtabex.core.validation

import com.ixtabex.mobile.R

/**
 * Validators form a singly linked chain; validation stops at the first failing link, and that link
 * records its message id as its own error code.
 */
abstract class BaseValidator {
    /**
     * Validation message code id in string resource.
     */
    var defaultMessageId = R.string.validation_empty
    private var ownErrorCode: Int = 0
    private var nextValidator: BaseValidator? = null

    /**
     * Optional arguments for message formatting.
     */
    open var messageArgs: Array<out Any> = arrayOf()

    /**
     * Gets error code.
     *
     * @return the error code.
     */
    open fun getErrorCode(): Int {
        // A zero own code means this link passed or was never run, so the first non-zero code
        // further down the chain is reported.
        var result = ownErrorCode
        if (result == 0) {
            nextValidator?.let { result = it.getErrorCode() }
        }
        return result
    }

    protected fun getOwnErrorCode(): Int =
        ownErrorCode

    protected open fun getMessageId(): Int {
        return defaultMessageId
    }

    protected fun setOwnErrorCode(value: Int) {
        ownErrorCode = value
    }

    fun setNextValidator(nextValidator: BaseValidator): BaseValidator {
        assignNext(nextValidator)
        return this
    }

    /**
     * Same as setNextValidator.
     */
    fun chainWith(nextValidator: BaseValidator): BaseValidator = setNextValidator(nextValidator)

    /**
     * Adds the validator at the end of this chain; a null validator changes nothing.
     */
    fun append(validator: BaseValidator?) {
        if (validator == null) return
        val next = nextValidator
        if (next == null) assignNext(validator) else next.append(validator)
    }

    private fun assignNext(next: BaseValidator) {
        nextValidator = next
    }

    /**
     * Check if input text is valid.
     *
     * @param text the input text.
     * @return true if valid, false otherwise.
     */
    abstract fun isValid(text: String?): Boolean

    /**
     * Check if input text is valid for the comparedText.
     * By default it delegates to isValid.
     *
     * @param text         the input text.
     * @param comparedText the reference text for comparison.
     * @return true if valid for comparedText, false otherwise.
     */
    open fun isValidFor(text: String?, comparedText: String?): Boolean =
        isValid(text)

    /**
     * Validate input text.
     *
     * @param input the input text.
     * @return true if valid, false otherwise.
     */
    fun validate(input: String?): Boolean =
        validateWith(input, null)

    /**
     * Resets error code.
     */
    fun reset() {
        ownErrorCode = 0
    }

    /**
     * Validate input text against comparedText.
     * When the comparedText is null or is blank (contains only whitespace characters)
     * then isValid is used for validation.
     *
     * @param input        the input text.
     * @param comparedText the reference text for comparison.
     *
     * @return true if valid, false otherwise.
     */
    fun validateWith(input: String?, comparedText: String?): Boolean {
        // A null or blank comparedText falls back to isValid, so isValidFor is only reached with
        // real reference text.
        val result =
            if (comparedText == null || comparedText.isBlank()) {
                isValid(input)
            } else {
                isValidFor(input, comparedText)
            }
        if (!result) {
            // The error code is the message id itself, so a message id of 0 would read as "no
            // error".
            ownErrorCode = getMessageId()
        } else {
            // The next link's messageArgs are copied onto this one before it runs, so a caller
            // holding the head formats with the args of a later link.
            return nextValidator?.let { next ->
                messageArgs = next.messageArgs
                next.validateWith(input, comparedText)
            } ?: true
        }
        return false
    }
}
