package com.brivabex.zalladex.data.sandbox.models

import ra.c_2

/**
 * Gson can leave transactionToken null despite its non-null type, and the callback's null check
 * covers that case.
 */
internal data class SandboxAuthenticationResponseDto(
    @c_2("transactionToken")
    val transactionToken: String
)
