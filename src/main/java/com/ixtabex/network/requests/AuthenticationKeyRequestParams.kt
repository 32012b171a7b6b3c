/*
 * Holds authentication key request parameters, defaulting to card payment on the mobile channel.
 */
package com.ixtabex.network.requests

data class AuthenticationKeyRequestParams (
    val paymentMethod: String = "CARD",
    val channel: String = "mobile",
    val channelType: String? = null
)
