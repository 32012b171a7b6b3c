/*
 * Jackson reads a confirmation reply into a correlation id and a nullable list of Data entries,
 * skipping unknown JSON fields.
 */
package com.ixtabex.network.model.confirmation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ConfirmationResponse(
    @param:JsonProperty(value = "correlationId") val correlationId: String?,
    @param:JsonProperty(value = "data") val data: List<Data>?
)
