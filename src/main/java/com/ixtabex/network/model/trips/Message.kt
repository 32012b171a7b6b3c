/*
 * Immutable message holder with code, header, text, severity and type; languageCode accepts any
 * type.
 */
package com.ixtabex.network.model.trips

data class Message(
    val code: String,
    val header: String,
    val languageCode: Any,
    val msg: String,
    val severity: String,
    val type: String
)
