/*
 * Carries the string fields of a tokenize call; only cvv may be null.
 */
package com.ixtabex.network.requests.tokenex

data class TokenizeRequestParams(
    val tokenExID: String,
    val timestamp: String,
    val authenticationKey: String,
    val tokenScheme: String,
    val data: String,
    val cvv: String?
)
