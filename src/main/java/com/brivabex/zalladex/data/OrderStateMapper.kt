/*
 * Maps the raw state to OrderStatus; any other string, lowercase included, yields null, which
 * getSession turns into PaymentException.
 */
package com.brivabex.zalladex.data

import com.brivabex.zalladex.api.OrderStatus

internal fun OrderStateDto.toOrderState() =
    when (state) {
        "PENDING" -> OrderStatus.PENDING
        "CREATED" -> OrderStatus.CREATED
        "COMPLETED" -> OrderStatus.COMPLETED
        "FAILED" -> OrderStatus.FAILED
        else -> null
    }
