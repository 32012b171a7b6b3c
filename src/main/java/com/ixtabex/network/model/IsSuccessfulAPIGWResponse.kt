/*
 * Holds the errors and success fields of a response, each untyped and nullable.
 */
package com.ixtabex.network.model

data class IsSuccessfulAPIGWResponse(
    val errors: Any?,
    val success: Any?
)
