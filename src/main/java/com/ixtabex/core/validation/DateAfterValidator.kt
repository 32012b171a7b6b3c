/*
 * Accepts a date text that parses to a time later than 24 hours before a reference date; a null
 * reference, an empty text or an unparsable text also passes.
 */
package com.ixtabex.core.validation

import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.LogUtils2
import com.ixtabex.core.utils.StringUtils
import java.text.ParseException
import java.util.Date

class DateAfterValidator(private var date: Date?) : BaseValidator() {
    // region constructors
    constructor(date: Date?, errorMessage: Int) : this(date) {
        // The message id is preset as the error code, so getErrorCode reports it even before any
        // validation has failed.
        setOwnErrorCode(errorMessage)
        defaultMessageId = errorMessage
    } // endregion

    override fun isValid(text: String?): Boolean {
        // valid when the parsed date is later than one day before the reference date
        return date
            ?.takeIf { !StringUtils.isEmpty(text) }
            ?.let { reference ->
                try {
                    DateUtils
                        .formats
                        .getDateFormat()
                        .parse(text)
                        .time > reference.time - 1000 * 60 * 60 * 24
                } catch (e: ParseException) {
                    LogUtils2.logException(e)
                    true
                }
            } ?: true
    }

    override fun getErrorCode(): Int =
        // overridden error code
        if (getOwnErrorCode() <= 0) {
            super.getErrorCode()
        } else getOwnErrorCode()
}
