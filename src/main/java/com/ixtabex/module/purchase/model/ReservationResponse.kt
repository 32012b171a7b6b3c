package com.ixtabex.module.purchase.model

import com.google.gson.n_2

/**
 * Gson model of a reservation reply; data and messages stay as raw n_2 elements, parsed later.
 */
data class ReservationResponse(
    val config: Config,
    val correlationId: String,
    val data: List<n_2>,
    val exceptionIdList: String,
    val extensions: List<Any>,
    val messages: List<n_2>,
    val profile: Any,
    val redirectUrl: String,
    val statusCode: String
)
