package com.ixtabex.core.validation

import com.ixtabex.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rule the form fields rest on: a chain stops at its first failing link and reports that
 * link's message, and a chain whose links all pass reports no error.
 */
class ValidationChainTest {

    @Test
    fun chainReportsTheFirstFailingRule() {
        val chain = DefaultValidationChain().chain(MinLengthValidator(6))

        assertFalse(chain.validate("   "))
        assertEquals(R.string.validation_empty, chain.getErrorCode())

        chain.reset()
        assertFalse(chain.validate("ABC"))
        assertEquals(R.string.validator_error_min_plural, chain.getErrorCode())

        val fresh = DefaultValidationChain().chain(MinLengthValidator(6))
        assertTrue(fresh.validate("ABC123"))
        assertEquals(0, fresh.getErrorCode())
    }
}
