/*
 * Session reply; its nullable token is read by Gson under the field's own name.
 */
package com.brivabex.zalladex.data

internal data class SessionDto(
    val token: String?
)
