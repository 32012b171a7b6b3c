/*
 * Models a JSON response envelope whose "data" array is read as BookerBarResponse items, alongside
 * status, messages and config.
 */
package com.ixtabex.network.model.trips

import com.google.gson.annotations.SerializedName

data class BookerBarApiResponse(
    @SerializedName("data")
    val bookerBarResponse:List<BookerBarResponse>,
    val config: Config,
    val correlationId: String,
    val exceptionIdList: String,
    val extensions: List<Any>,
    val messages: List<Message>,
    val profile: Any,
    val redirectUrl: Any,
    val statusCode: String
)
