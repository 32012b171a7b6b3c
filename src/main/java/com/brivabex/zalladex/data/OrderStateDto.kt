package com.brivabex.zalladex.data

import ra.c_2

/**
 * Wire shape of an order status reply; the raw state string is mapped to OrderStatus by
 * toOrderState.
 */
internal data class OrderStateDto(
    @c_2("state")
    val state: String
)
