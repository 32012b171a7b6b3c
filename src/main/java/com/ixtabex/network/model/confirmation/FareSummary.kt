/*
 * Holds one fare breakdown as Jackson maps it from JSON: a count, a passenger type, a fare type
 * and monetary amounts as nullable Doubles, with unknown fields ignored so that extra properties
 * do not fail deserialisation.
 */
package com.ixtabex.network.model.confirmation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every constructor parameter is nullable, so a JSON object that lacks any of these fields still
 * deserialises, leaving that property null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FareSummary(
    @param:JsonProperty(value = "changeFees") val changeFees: Double?,
    @param:JsonProperty(value = "discount") val discount: Double?,
    @param:JsonProperty(value = "fare") val fare: Double?,
    @param:JsonProperty(value = "fareFull") val fareFull: Double?,
    @param:JsonProperty(value = "fareType") val fareType: Any?,
    @param:JsonProperty(value = "number") val number: Int?,
    @param:JsonProperty(value = "passengerType") val passengerType: String?,
    @param:JsonProperty(value = "taxes") val taxes: Double?,
    @param:JsonProperty(value = "total") val total: Double?,
    @param:JsonProperty(value = "totalForPassengerType") val totalForPassengerType: Double?,
    @param:JsonProperty(value = "totalForPassengerTypeFull") val totalForPassengerTypeFull: Double?,
    @param:JsonProperty(value = "totalFull") val totalFull: Double?
)
