/*
 * Unchecked exception with a fixed message, raised for unusable payment responses.
 */
package com.ixtabex.data.repository

class PaymentException(override val message: String) : RuntimeException()
