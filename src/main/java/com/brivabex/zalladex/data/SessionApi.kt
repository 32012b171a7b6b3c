/*
 * Declares session operations: creating one from a token reports through callbacks, while fetching
 * an order status by reference returns directly and may throw.
 */
package com.brivabex.zalladex.data

import revolut.pay.checkout.Session
import com.brivabex.zalladex.api.OrderStatus
import com.brivabex.zalladex.api.PaymentException
import java.io.IOException

internal interface SessionApi {

    fun createSession(
        token: String,
        onSuccess: (Session) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    )

    @Throws(PaymentException::class, IOException::class)
    fun getSession(sessionUniqueReference: String): OrderStatus
}
