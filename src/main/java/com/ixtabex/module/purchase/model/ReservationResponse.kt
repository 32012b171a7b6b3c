package com.ixtabex.module.purchase.model

import com.google.gson.JsonObject

/**
 * Gson model of a reservation reply; data and messages stay as raw JsonObject elements, parsed later.
 */
data class ReservationResponse(
    val config: Config,
    val correlationId: String,
    val data: List<JsonObject>,
    val exceptionIdList: String,
    val extensions: List<Any>,
    val messages: List<JsonObject>,
    val profile: Any,
    val redirectUrl: String,
    val statusCode: String
)
