/*
 * Carries the code and message of a loyalty-number validation reply; Jackson ignores any unknown
 * JSON fields.
 */
package com.ixtabex.network.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoyaltyNumberValidationResult(
    val code: String?,
    val message: String?
)
