/*
 * Carries a nullable profile correlation id as the response's only field.
 */
package com.ixtabex.core.model

data class OBESessionResponse(
    val profileCorrelationId: String?
)
