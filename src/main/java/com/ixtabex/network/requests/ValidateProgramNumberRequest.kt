/*
 * Request body carrying a first and last name as two strings.
 */
package com.ixtabex.network.requests

data class ValidateProgramNumberRequest(
    val firstName: String,
    val lastName: String
)
